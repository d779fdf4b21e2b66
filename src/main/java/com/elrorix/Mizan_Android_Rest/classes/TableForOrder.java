/*
 * Identifies a table by a string ID and an Integer code. Sorting uses the code only, while
 * equality requires both ID and code to match.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import java.io.Serializable;

public class TableForOrder implements Comparable , Serializable
{
    public TableForOrder()
    {}

    public TableForOrder(String ID, Integer code) {
        this.ID = ID;
        Code = code;
    }

    private String ID;
    private Integer Code;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }


    @Override
    public int compareTo(Object o) {
        // Unboxes both codes for comparison, so a table whose code is null throws
        // NullPointerException when sorted.
        return this.Code.compareTo(((TableForOrder)o).Code);
    }

    @Override
    public boolean equals(Object obj) {
        TableForOrder o =(TableForOrder)obj;
        // Calls equals on this object's ID and code, so a null ID or null code on this side throws
        // NullPointerException.
        return ID.equals(o.getID()) && this.getCode().equals(o.getCode());
    }
}
