package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import java.io.Serializable;

/**
 * Java serialization writes every non-static, non-transient field, so the type of each field added
 * here must stay serializable.
 */
public class HeaderVisitOrder implements Serializable    {
    @Expose
    @SerializedName("IsOnHold")
    private boolean OnHold = true;
    @Expose
    private String rstVisit_ID;
    @Expose
    private String rstTables;
    @Expose
    private String PosHead_ID;
    @Expose
    private Double Price;
    @Expose
    private int PosHeadCode;
    @Expose
    private int PersonNo;

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public int getPersonNo() {
        return PersonNo;
    }

    public void setPersonNo(int personNo) {
        PersonNo = personNo;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public int getPosHeadCode() {
        return PosHeadCode;
    }

    public void setPosHeadCode(int posHeadCode) {
        PosHeadCode = posHeadCode;
    }

    public boolean isOnHold() {
        return OnHold;
    }

    public void setOnHold(boolean onHold) {
        OnHold = onHold;
    }

    public Double getPrice() {
        // Only the getter substitutes a value. The field itself stays null, so Gson by default
        // leaves a null Price out of its output.
        return Price==null?NumberString.ToDouble("0"):Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public String getRstTables() {
        return rstTables;
    }

    public void setRstTables(String rstTables) {
        this.rstTables = rstTables;
    }

    /**
     * These are nullable Long fields, unlike the int fields, so an unset timestamp can be told
     * apart from 0.
     */
    @Expose
    private Long PosHead_TimeStamp;
    @Expose
    private Long rstVisit_TimeStamp;

    public Long getRstVisit_TimeStamp() {
        return rstVisit_TimeStamp;
    }

    public void setRstVisit_TimeStamp(Long rstVisit_TimeStamp) {
        this.rstVisit_TimeStamp = rstVisit_TimeStamp;
    }

    public Long getPosHead_TimeStamp() {
        return PosHead_TimeStamp;
    }

    public void setPosHead_TimeStamp(Long posHead_TimeStamp) {
        PosHead_TimeStamp = posHead_TimeStamp;
    }
}
