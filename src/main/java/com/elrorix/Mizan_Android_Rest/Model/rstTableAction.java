/*
 * Records one action on a table: start and end times, remarks, a duration and row order, plus
 * string ids for a table, a visit and an action type. ObjectBox stores it through
 * rstTableActionCursor, and the fields meant for Gson carry Expose. Every new instance gets a
 * random UUID ID and a Code of 0. Its action type id is read from GlobalVriable when the object is
 * built, and compareTo orders instances by Code.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Entity
public class rstTableAction implements Serializable, Comparable {

    @Id
    private long Mobile_ID;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    /**
     * The cursor stores this as the Date's millisecond value, the same way as StartDateTime and
     * EndDateTime.
     */
    @Expose
    private Date ActionDuration;

    @Expose
    @Index
    private String ID = UUID.randomUUID().toString();

    /**
     * Starts at 0 rather than null, so a new object already has a value for compareTo to order by.
     * It carries no Expose mark, unlike most fields here.
     */
    private Integer Code = 0;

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


    @Expose
    private int RowOrder;

    @Expose
    private String rstTable_ID;

    /**
     * Read from GlobalVriable once per construction, so a later change there does not reach
     * objects that already exist.
     */
    @Expose
    private String rstTableActionType_ID = GlobalVriable.getOpenTableActionType_ID();


    @Expose
    private Date StartDateTime;


    @Expose
    private String StartRemarks;

    /**
     * Indexed like ID, so store lookups by visit id can use an index.
     */
    @Expose
    @Index
    private String rstVisit_ID;

    @Expose
    private Date EndDateTime;

    @Expose
    private String EndRemarks;

    @Expose
    private String Remarks;

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }

    public String getRstTable_ID() {
        return rstTable_ID;
    }

    public void setRstTable_ID(String rstTable_ID) {
        this.rstTable_ID = rstTable_ID;
    }

    public String getRstTableActionType_ID() {
        return rstTableActionType_ID;
    }


    public void setRstTableActionType_ID(String rstTableActionType_ID) {
        this.rstTableActionType_ID = rstTableActionType_ID;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        StartDateTime = startDateTime;
    }

    public Date getActionDuration() {
        return ActionDuration;
    }

    public void setActionDuration(Date actionDuration) {
        ActionDuration = actionDuration;
    }


    public String getStartRemarks() {
        return StartRemarks;
    }

    public void setStartRemarks(String startRemarks) {
        StartRemarks = startRemarks;
    }

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public Date getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getEndRemarks() {
        return EndRemarks;
    }

    public void setEndRemarks(String endRemarks) {
        EndRemarks = endRemarks;
    }



    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Any argument that is not an rstTableAction throws ClassCastException here. The ordering
        // is ascending by Code, so Code 2 sorts before Code 5.
        rstTableAction tableAction = (rstTableAction) o;
        return this.getCode().compareTo(tableAction.getCode());
    }
}
