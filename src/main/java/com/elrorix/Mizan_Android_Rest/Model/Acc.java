/*
 * Account record that Gson reads from the server's JSON and ObjectBox stores locally. Mobile_ID is
 * the local box key and ID is the server's key; the other fields carry names, code, parent link,
 * child count and a root flag.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;

@Entity
public class Acc implements Serializable {
    /**
     * ObjectBox key. A value of 0 makes a put insert a new object, and AccCursor.put writes the
     * assigned id back here.
     */
    @Id
    private long Mobile_ID;
    /**
     * Indexed so the store can look up accounts by the server's id string.
     */
    @Expose
    @Index
    private String ID;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    @Expose
    private String Code;
    @Expose
    private String ParentAcc_ID;
    /**
     * Child count, stored as an int property.
     */
    @Expose
    private int childs;
    /**
     * Not marked with Expose, unlike the server fields. It defaults to false and AccCursor stores
     * it as 1 or 0.
     */
    private boolean Root = false;


    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public int getChilds() {
        return childs;
    }

    public void setChilds(int childs) {
        this.childs = childs;
    }

    public void setRoot(boolean root) {
        Root = root;
    }

    public boolean isRoot() {
        return Root;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNameA() {
        return NameA;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getParentAcc_ID() {
        return ParentAcc_ID;
    }

    public void setParentAcc_ID(String parentAcc_ID) {
        ParentAcc_ID = parentAcc_ID;
    }
}
