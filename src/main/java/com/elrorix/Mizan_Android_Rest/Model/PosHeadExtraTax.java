/*
 * Represents one extra-tax row tied to a PosHead, with an amount, currency and rate, remarks and a
 * row order. The long Mobile_ID is the local store id: PosHeadExtraTaxCursor writes it back after
 * each put. Only fields marked @Expose are exchanged through Gson when the Gson instance honours
 * that annotation, which leaves out Mobile_ID and the posHead reference.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.util.UUID;

public class PosHeadExtraTax {

    private long Mobile_ID;

    @Expose
    private String ID;

    @Expose
    private String PosHead_ID;

    @Expose
    private String ExtraTaxType_ID;

    @Expose
    private double Value;

    @Expose
    private String Cur_ID;

    @Expose
    private double CurRate;

    @Expose
    private String Remarks;

    @Expose
    private int RowOrder;

    private PosHead posHead;


    /**
     * Gives each new row a fresh random UUID string as its ID and keeps the parent reference.
     * PosHead_ID is not filled from pPosHead, so it stays null until setPosHead_ID is called.
     */
    public PosHeadExtraTax(PosHead pPosHead) {
        ID = UUID.randomUUID().toString();
        posHead = pPosHead;
    }

    /**
     * Leaves every field at its default, with a null ID and a 0 Mobile_ID, for code that fills the
     * fields after construction.
     */
    public PosHeadExtraTax() {

    }

    public PosHead getPosHead() {
        return posHead;
    }

    public void setPosHead(PosHead posHead) {
        this.posHead = posHead;
    }

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public String getExtraTaxType_ID() {
        return ExtraTaxType_ID;
    }

    public void setExtraTaxType_ID(String extraTaxType_ID) {
        ExtraTaxType_ID = extraTaxType_ID;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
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

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }
}
