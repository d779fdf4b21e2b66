/*
 * Holds one payment record linked to a POS head by the PosHead_ID string. ObjectBox stores it
 * under the long Mobile_ID key, and Gson handles it through its @Expose fields. The posHead object
 * reference is kept only in memory. The get and set pairs are the only access to the fields, and
 * PosPayCursor reads them when writing.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

import java.io.Serializable;
import java.util.UUID;

@Entity
public class PosPay implements Serializable {

    @Id
    private long Mobile_ID;

    
    @Expose
    @Index
    private String ID; 
    @Expose
    @Index
    private String PosHead_ID;
    @Expose
    private String PosPayType_ID;
    @Expose
    private double Amount;    
    @Expose
    private String Cur_ID;
    @Expose
    private double CurRate;    
    
    @Expose
    private String Remarks;     
    @Expose
    private double RefundAmount;    



    @Transient
    private PosHead posHead;


    /**
     * Links the in-memory head and assigns a fresh UUID, but leaves PosHead_ID for the caller to
     * set; the stored link comes only from that string.
     */
    public PosPay(PosHead pPosHead) {
        ID= UUID.randomUUID().toString();
        this.posHead=pPosHead;

    }

    /**
     * Leaves ID null, and PosPayCursor then skips the ID slot when writing.
     */
    public PosPay() {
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

    public String getPosPayType_ID() {
        return PosPayType_ID;
    }

    public void setPosPayType_ID(String posPayType_ID) {
        PosPayType_ID = posPayType_ID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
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

    public double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        RefundAmount = refundAmount;
    }

        
}
