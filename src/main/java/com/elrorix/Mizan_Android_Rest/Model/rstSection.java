/*
 * Stores one section as a string ID, an int Code, NameA, NameE and a float SizeTable. The exposed
 * fields come from JSON through MyGson, and the long Mobile_ID is the local ObjectBox key.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity "rstSection" (entity id 12 in rstSection_). Field names and types follow
 * rstSection_ and rstSectionCursor.
 */
@Entity
public class rstSection {
    /**
     * Mobile_ID is not exposed, so an object parsed from JSON has 0 here, and ObjectBox treats 0
     * as a new object and assigns an id on put.
     */
    @Id
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    @Expose
    private String ID;
    @Expose
    private int Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    @Expose
    private float SizeTable;

    public rstSection() {
    }

    public String getID() {
        return ID;
    }

    public int getCode() {
        return Code;
    }

    public String getNameA() {
        return NameA;
    }

    /**
     * Only the two names have setters, so ID, Code and SizeTable keep the values they were parsed
     * with.
     */
    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public float getSizeTable() {
        return SizeTable;
    }
}
