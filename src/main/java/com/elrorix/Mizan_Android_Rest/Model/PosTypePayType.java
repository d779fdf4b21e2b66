/*
 * Holds one stored payment-type row: an ObjectBox long key, an indexed string ID, two name
 * strings, a rate, a currency id, two flags and a row order. Access is through plain get and set
 * pairs, with no other logic.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;

@Entity
public class PosTypePayType implements Serializable {

    @Id
    private long Mobile_ID;


    @Expose
    @Index
    private String ID; 

    @Expose
    private String NameA;
    @Expose
    private String NameE;

    @Expose
    private double Rate;    
    @Expose
    private String Cur_Id;
    /**
     * Primitive flags, so an unset value reads false rather than null. No method here ties them to
     * the other fields.
     */
    @Expose
    private boolean Master; 
    @Expose
    private boolean AllowReturn; 
    /**
     * Primitive int, so an unset order reads 0.
     */
    @Expose
    private int RowOrder;    

    
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }    

    public String getCur_Id() {
        return Cur_Id;
    }

    public void setCur_Id(String cur_Id) {
        Cur_Id = cur_Id;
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

    public boolean isAllowReturn() {
        return AllowReturn;
    }

    public void setAllowReturn(boolean allowReturn) {
        AllowReturn = allowReturn;
    }    

    public boolean isMaster() {
        return Master;
    }

    public void setMaster(boolean master) {
        Master = master;
    }    

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }    

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }
    
}
