/*
 * Holds one payment line for a POS bill: the pay type, amount, currency rate, refund amount and
 * remarks. Because the class is Serializable, the referenced PosTypePayType must be serializable
 * as well for an instance to serialize.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;

import java.io.Serializable;

public class PosPayHelper implements Serializable
{
    private PosTypePayType posTypePayType;
    private double Amount = 0;
    private double CurRate = 0;
    private double RefundAmount = 0;
    private String Remarks = "";

    public PosTypePayType getPosTypePayType() {
        return posTypePayType;
    }

    public void setPosTypePayType(PosTypePayType posTypePayType) {
        this.posTypePayType = posTypePayType;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getCurRate() {
        // A rate of 0 means not set, so the first read copies the pay type's rate and keeps it.
        // The pay type must be set first, or this throws NullPointerException. If that rate is
        // itself 0, it is fetched again on every call.
        if(CurRate == 0)
            CurRate = posTypePayType.getRate();
        return CurRate;
    }

    public void setCurRate(double curRate) {
        CurRate = curRate;
    }

    public double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        RefundAmount = refundAmount;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
