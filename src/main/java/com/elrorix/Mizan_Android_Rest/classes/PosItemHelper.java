/*
 * Collects one POS line item as it is built: the material, its id, a unit, a quantity and remarks.
 * A unit of 0 means not chosen, and getUnit then falls back to the material's default unit.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import com.elrorix.Mizan_Android_Rest.Model.Mat;

public class PosItemHelper
{
    private Mat mat = null;
    private String Mat_ID;
    private int Unit = 0;
    private double Qty = 0;
    private String Remarks = "";

    public Mat getMat() {
        return mat;
    }

    public void setMat(Mat mat) {
        this.mat = mat;
    }

    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public int getUnit() {
        // Copies the material's default unit once and stores it. If no material is set, 0 is
        // returned and nothing is stored, so a later read after setMat can still pick up the
        // default.
        if(Unit == 0 && mat != null)
            Unit = mat.getDefaultUnit();
        return Unit;
    }

    public void setUnit(int unit) {
        Unit = unit;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
