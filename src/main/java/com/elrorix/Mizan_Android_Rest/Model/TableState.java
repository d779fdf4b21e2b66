/*
 * Serializable table state exchanged through Gson, linking a table id to a visit id, a head id and
 * their Long timestamps. Status starts at TableStatus.Avaliable, and every other field starts as
 * null until it is set or filled from JSON.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import java.io.Serializable;

public class TableState implements Serializable {

    @Expose
    private TableStatus Status = TableStatus.Avaliable;

    @Expose
    private String rstTable_ID;

    public String getRstTable_ID() {
        return rstTable_ID;
    }

    public void setRstTable_ID(String rstTable_ID) {
        this.rstTable_ID = rstTable_ID;
    }



    /**
     * Its field is declared below these accessors, which Java allows and which has no effect on
     * behavior.
     */
    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    @Expose
    private String rstVisit_ID;

    public TableStatus getStatus() {
        return Status;
    }

    public void setStatus(TableStatus status) {
        Status = status;
    }

    /**
     * Boxed Long, so an unset timestamp is null rather than 0.
     */
    @Expose
    private Long rstVisit_TimeStamp;

    public Long getRstVisit_TimeStamp() {
        return rstVisit_TimeStamp;
    }

    public void setRstVisit_TimeStamp(Long rstVisit_TimeStamp) {
        this.rstVisit_TimeStamp = rstVisit_TimeStamp;
    }

    @Expose
    private String PosHead_ID;

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    @Expose
    private Long PosHead_TimeStamp;

    public Long getPosHead_TimeStamp() {
        return PosHead_TimeStamp;
    }

    public void setPosHead_TimeStamp(Long posHead_TimeStamp) {
        PosHead_TimeStamp = posHead_TimeStamp;
    }
}
