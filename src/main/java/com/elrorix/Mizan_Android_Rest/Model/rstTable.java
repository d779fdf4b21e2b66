/*
 * Holds a table record that ObjectBox stores, with the fields it shares marked Expose for Gson.
 * Each new instance gets a random UUID string as ID, and equals and hashCode both rest on that ID,
 * not on Mobile_ID. Status is an enum in memory and its integer number in the store.
 * rstTableCursor calls the nested TableStatusConverter to make that conversion when it writes.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.converter.PropertyConverter;

import java.util.UUID;

@Entity
public class rstTable {

    /**
     * This is the store key; it stays 0 until the cursor's put writes back an assigned id.
     */
    @Id
    private long Mobile_ID;

    @Expose
    @Index
    private String ID;

    @Expose
    private String rstSection_ID;

    @Expose
    private Integer Code;

    @Expose
    private int Person_Number;

    /**
     * Each call makes a fresh ID, so two new objects with identical fields still do not compare
     * equal.
     */
    public rstTable() {
        setID(UUID.randomUUID().toString());
    }

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    private String rstVisit_ID;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    public int getPerson_Number() {
        return Person_Number;
    }

    public void setPerson_Number(int person_Number) {
        Person_Number = person_Number;
    }

    //region TableStatusConverter
    public static class TableStatusConverter implements PropertyConverter<TableStatus, Integer> {
        @Override
        public TableStatus convertToEntityProperty(Integer databaseValue) {
            if (null == databaseValue) {
                return null;
            }
            for (TableStatus tableStatus : TableStatus.values()) {
                if (tableStatus.getNumber() == databaseValue) {
                    return tableStatus;
                }
            }
            return TableStatus.Avaliable;
        }

        @Override
        public Integer convertToDatabaseValue(TableStatus entityProperty) {
            // This is the inverse of the method above: each enum is stored as its number, and null
            // is stored as null.
            return entityProperty == null ? null : entityProperty.getNumber();
        }
    }
    //endregion

    @Expose
    @Convert(converter = TableStatusConverter.class, dbType = Integer.class)
    private TableStatus Status = TableStatus.Avaliable;

    public TableStatus getStatus() {
        // A null status, whether it was set directly or read back from an empty column, is
        // replaced here by Avaliable. Callers and rstTableCursor therefore never get null from
        // this getter.
        if (Status == null)
            Status = TableStatus.Avaliable;
        return Status;
    }

    public void setStatus(TableStatus status) {
        Status = status;
    }

    /**
     * Returns the same field as getRstSection_ID.
     */
    public String getrstSection_Id() {
        return rstSection_ID;
    }

    public void setrstSection_Id(String rstSection_Id) {
    }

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
    public boolean equals(Object obj) {
        // Two tables are equal when their ID strings match; any other type falls back to Object
        // identity.
        if (obj instanceof rstTable) {
            rstTable rstTable = (rstTable) obj;
            return rstTable.getID().equals(this.getID());
        } else
            return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the same ID as equals, so equal objects share a hash; a null ID hashes to 0.
        return ID != null ? ID.hashCode() : 0;
    }


}
