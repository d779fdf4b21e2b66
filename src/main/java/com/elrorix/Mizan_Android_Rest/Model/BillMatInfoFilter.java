/*
 * Holds material, unit, barcode, agent account, store, bill type, price flag, currency and date
 * values as a Serializable bean. Every field is marked @Expose, so Gson reads and writes all of
 * them. It only stores values and performs no logic.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * As with other Serializable classes that declare no serialVersionUID, changing its fields makes
 * earlier serialized instances unreadable.
 */
public class BillMatInfoFilter implements Serializable {

    @Expose
    private String Mat_ID;

    @Expose
    private int Unit;

    /**
     * Starts as an empty string rather than null. Gson omits null fields by default, so the
     * Barcode key is always sent unless a caller sets it to null.
     */
    @Expose
    private String Barcode = "";

    @Expose
    private String AgentAcc_ID;

    @Expose
    private String Store_ID;

    @Expose
    private String BillType_ID;

    /**
     * The explicit 0 is the same as the int default; Gson keeps it when the key is missing,
     * because the implicit no-arg constructor runs this initializer.
     */
    @Expose
    private int SpecifiedPrice = 0;

    @Expose
    private String Cur_ID;

    @Expose
    private double CurRate;

    /**
     * The only lowercase field name, so its JSON key is "date", while the other keys are
     * capitalized. How the Date is written depends on the Gson instance's date settings.
     */
    @Expose
    private Date date;

    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public int getUnit() {
        return Unit;
    }

    public void setUnit(int unit) {
        Unit = unit;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getAgentAcc_ID() {
        return AgentAcc_ID;
    }

    public void setAgentAcc_ID(String agentAcc_ID) {
        AgentAcc_ID = agentAcc_ID;
    }

    public String getStore_ID() {
        return Store_ID;
    }

    public void setStore_ID(String store_ID) {
        Store_ID = store_ID;
    }

    public String getBillType_ID() {
        return BillType_ID;
    }

    public void setBillType_ID(String billType_ID) {
        BillType_ID = billType_ID;
    }

    public int getSpecifiedPrice() {
        return SpecifiedPrice;
    }

    public void setSpecifiedPrice(int specifiedPrice) {
        SpecifiedPrice = specifiedPrice;
    }

    public String getCur_ID() {
        return Cur_ID;
    }

    public void setCur_ID(String cur_ID) {
        Cur_ID = cur_ID;
    }

    public double getCurRate() {
        return CurRate;
    }

    public void setCurRate(double curRate) {
        CurRate = curRate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
