/*
 * Holds one point-of-sale type record that is both an ObjectBox entity, keyed by the local
 * Mobile_ID, and a Gson-exposed object with ID, NameA, NameE and five boolean option flags.
 * Equality and hashing rest only on the name that localization.SwitchStrings picks from NameA and
 * NameE. As a result, two objects with different IDs but the same picked name compare equal. This
 * matters wherever PosType objects sit in sets or maps or are looked up in lists.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.elrorix.Mizan_Android_Rest.Other.localization;

public class PosType {
    @io.objectbox.annotation.Id(assignable=true)
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }
    public void setMobile_ID(long value) {
        this.Mobile_ID = value;
    }
    @com.google.gson.annotations.Expose
    private String ID;
    public String getID() {
        return this.ID;
    }
    public void setId(String id) {
        this.ID = id;
    }
    @com.google.gson.annotations.Expose
    private String NameA;
    public String getNameA() {
        return this.NameA;
    }
    public void setNameA(String nameA) {
        this.NameA = nameA;
    }
    @com.google.gson.annotations.Expose
    private String NameE;
    public String getNameE() {
        return this.NameE;
    }
    public void setNameE(String nameE) {
        this.NameE = nameE;
    }


    /**
     * Five option flags follow. Each defaults to false, and PosTypeCursor stores each one as 1 or
     * 0.
     */
    @com.google.gson.annotations.Expose
    private boolean OptCanBeInsertedInOfficialTaxLog;

    public boolean getOptCanBeInsertedInOfficialTaxLog() {
        return OptCanBeInsertedInOfficialTaxLog;
    }

    public void setOptCanBeInsertedInOfficialTaxLog(boolean optCanBeInsertedInOfficialTaxLog) {
        OptCanBeInsertedInOfficialTaxLog = optCanBeInsertedInOfficialTaxLog;
    }

    @com.google.gson.annotations.Expose
    private boolean OptAutoInsertInOfficailTaxLogWhenSaving;

    public boolean getOptAutoInsertInOfficailTaxLogWhenSaving() {
        return OptAutoInsertInOfficailTaxLogWhenSaving;
    }

    public void setOptAutoInsertInOfficailTaxLogWhenSaving(boolean optAutoInsertInOfficailTaxLogWhenSaving) {
        OptAutoInsertInOfficailTaxLogWhenSaving = optAutoInsertInOfficailTaxLogWhenSaving;
    }

    @com.google.gson.annotations.Expose
    private boolean OptAskBeforeAutoInsertInOfficialTaxLog;

    public boolean getOptAskBeforeAutoInsertInOfficialTaxLog() {
        return OptAskBeforeAutoInsertInOfficialTaxLog;
    }

    public void setOptAskBeforeAutoInsertInOfficialTaxLog(boolean optAskBeforeAutoInsertInOfficialTaxLog) {
        OptAskBeforeAutoInsertInOfficialTaxLog = optAskBeforeAutoInsertInOfficialTaxLog;
    }

    @com.google.gson.annotations.Expose
    private boolean OptShowDialogWhenAutoInsertInOfficialTaxLog;

    public boolean getOptShowDialogWhenAutoInsertInOfficialTaxLog() {
        return OptShowDialogWhenAutoInsertInOfficialTaxLog;
    }

    public void setOptShowDialogWhenAutoInsertInOfficialTaxLog(boolean optShowDialogWhenAutoInsertInOfficialTaxLog) {
        OptShowDialogWhenAutoInsertInOfficialTaxLog = optShowDialogWhenAutoInsertInOfficialTaxLog;
    }

    @com.google.gson.annotations.Expose
    private boolean OptDenyPrintingBeforeInsertInOfficialTaxLog;

    public boolean getOptDenyPrintingBeforeInsertInOfficialTaxLog() {
        return OptDenyPrintingBeforeInsertInOfficialTaxLog;
    }

    public void setOptDenyPrintingBeforeInsertInOfficialTaxLog(boolean optDenyPrintingBeforeInsertInOfficialTaxLog) {
        OptDenyPrintingBeforeInsertInOfficialTaxLog = optDenyPrintingBeforeInsertInOfficialTaxLog;
    }

    /**
     * Leaves Mobile_ID at 0 and every option flag false.
     */
    public PosType(String id, String nameA, String nameE) {
        this.ID = id;
        this.NameA = nameA;
        this.NameE = nameE;
    }


    /**
     * Leaves every field at its default: null strings, false flags and a Mobile_ID of 0.
     */
    public PosType() {

    }

    @Override
    public boolean equals(Object obj){

        if(obj instanceof PosType){

            PosType posType=(PosType)obj;

            // Both sides resolve their name through the same SwitchStrings call, so both are
            // compared on the same choice of NameA or NameE. ID, Mobile_ID and the flags play no
            // part.
            String name = localization.SwitchStrings (this.getNameA(),this.getNameE());

            if(name.equals(
                    localization.SwitchStrings (posType.getNameA(),posType.getNameE()))){

                return true;
            }
            else{

                return false;
            }
        }

        // Any object that is not a PosType, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same SwitchStrings result that equals compares, so equal objects get equal
        // hashes. A null name hashes to 0.
        String name = localization.SwitchStrings(this.getNameA(), this.getNameE());
        return name != null ? name.hashCode() : 0;
    }
}
