/*
 * ObjectBox entity for a remark row, also carried through Gson. Mobile_ID is the local key the
 * store assigns, ID is an indexed string key, and Mat_id, Remark and RowOrder are stored as given.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class MatRemark  {
    @Id
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    @Expose
    @Index
    private String ID;
    @Expose
    private String Mat_id;
    @Expose
    private String Remark;
    @Expose
    private int RowOrder;

    /**
     * Leaves Mobile_ID at 0, so putting the new object inserts a row rather than replacing one.
     */
    public MatRemark(String ID, String mat_id, String remark, int rowOrder) {
        this.ID = ID;
        Mat_id = mat_id;
        Remark = remark;
        RowOrder = rowOrder;
    }

    /**
     * ObjectBox and Gson can create instances through this no-argument constructor.
     */
    public MatRemark() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMat_id() {
        return Mat_id;
    }

    public void setMat_id(String mat_id) {
        Mat_id = mat_id;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }
}
