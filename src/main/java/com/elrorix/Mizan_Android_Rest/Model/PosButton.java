/*
 * Holds one POS button row: the group and sub-group it belongs to, the material or account it
 * points to, its names and image, plus order-entry state such as quantity, unit, note and an edit
 * remark. ObjectBox stores every non-transient field. The Mat object and the remark list exist
 * only in memory, so they are null on a freshly constructed object. Gson @Expose marks the
 * catalogue fields for Expose-filtered serialization; Mobile_ID, quantity, unit, note and the edit
 * remark are not marked.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

import java.util.List;

@Entity
public class PosButton {
    /**
     * Local ObjectBox key. It is 0 until the object is stored, and PosButtonCursor.put writes the
     * assigned key back here.
     */
    @Id
    private long Mobile_ID;
    /**
     * The initializers below (quntity 0, empty EditRemark and note, unit 1) run for every
     * constructor, including the no-arg one.
     */
    private int quntity=0;
    private String EditRemark="";
    private String note = "";
    @Transient
    public List<MatRemark> listRemark;
    private int unit = 1;
    @Transient
    private Mat mat = null;
    public Mat getMat() {
        return mat;
    }

    public void setMat(Mat mat) {
        this.mat = mat;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEditRemark() {
        return EditRemark;
    }

    public void setEditRemark(String editRemark) {
        EditRemark = editRemark;
    }

    public PosButton() {
    }
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public int getQuntity() {
        return quntity;
    }

    public void setQuntity(int quntity) {
        this.quntity = quntity;
    }

    /**
     * Sets the exposed catalogue fields except Salesman_ID and RowOrder, which stay null.
     * Quantity, unit and the remarks keep their initializer values.
     */
    public PosButton(String ID, String POSButtonGroup_ID, int kind, String mat_ID, String Acc_ID, String SubPosButtonGroup_ID, String nameA, String nameE, byte[] image) {
        this.ID = ID;
        PosButtonGroup_ID = POSButtonGroup_ID;
        Kind = kind;
        Mat_ID = mat_ID;
        this.Acc_ID = Acc_ID;
        this.SubPosButtonGroup_ID = SubPosButtonGroup_ID;
        NameA = nameA;
        NameE = nameE;
        Image = image;
    }

    public String getSalesman_ID() {
        return Salesman_ID;
    }

    public void setSalesman_ID(String salesman_ID) {
        Salesman_ID = salesman_ID;
    }

    /**
     * Same as the constructor above, but also sets Salesman_ID.
     */
    public PosButton(String ID, String POSButtonGroup_ID, int kind, String mat_ID, String Acc_ID, String SubPosButtonGroup_ID, String nameA, String nameE, byte[] image, String salesman_ID) {
        this.ID = ID;
        PosButtonGroup_ID = POSButtonGroup_ID;
        Kind = kind;
        Mat_ID = mat_ID;
        this.Acc_ID = Acc_ID;
        this.SubPosButtonGroup_ID = SubPosButtonGroup_ID;
        NameA = nameA;
        NameE = nameE;
        Image = image;
        Salesman_ID = salesman_ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPosButtonGroup_ID(String POSButtonGroup_ID) {
        PosButtonGroup_ID = POSButtonGroup_ID;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public void setAcc_ID(String Acc_ID) {
        this.Acc_ID = Acc_ID;
    }

    public void setSubPosButtonGroup_ID(String SubPosButtonGroup_ID) {
        this.SubPosButtonGroup_ID = SubPosButtonGroup_ID;
    }

    public Short getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(Short rowOrder) {
        RowOrder = rowOrder;
    }

    /**
     * A boxed Short, so a missing row order stays null. PosButtonCursor writes it only when it is
     * non-null.
     */
    @Expose
    private Short RowOrder;

    /**
     * Indexed in the store, so queries that filter by this String ID can use the index; it is
     * separate from the Mobile_ID key.
     */
    @Expose
    @Index

    private String ID;

    @Expose
    private String PosButtonGroup_ID;

    @Expose
    private int Kind;

    @Expose
    private String Mat_ID;

    @Expose
    private String Acc_ID;

    @Expose
    private String SubPosButtonGroup_ID;

    @Expose
    private String NameA;

    @Expose
    private String NameE;

    @Expose
    private byte[] Image;

    @Expose
    private String Salesman_ID;

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public String getID() {
        return ID;
    }

    public String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public int getKind() {
        return Kind;
    }

    public String getMat_ID() {
        return Mat_ID;
    }

    public String getAcc_ID() {
        return Acc_ID;
    }

    public String getSubPosButtonGroup_ID() {
        return SubPosButtonGroup_ID;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }

    /**
     * Returns the stored array itself, so a caller that changes its contents changes this object.
     */
    public byte[] getImage() {
        return Image;
    }


}
