/*
 * Carries filter values through Gson. OnHold is the only primitive field; it goes out under the
 * JSON key "IsOnHold" and defaults to false. Every other field is a wrapper or a String that stays
 * null until it is set, and Gson leaves null fields out of its output unless serializeNulls is
 * turned on. Dates are written in whatever date format the Gson instance is configured with.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HeaderVisitFilter {
    /**
     * The Java name differs from the JSON key. Renaming the field keeps the wire name, but
     * changing the annotation value changes it.
     */
    @Expose
    @SerializedName("IsOnHold")
    private boolean OnHold = false;


    public boolean isOnHold() {
        return OnHold;
    }

    public void setOnHold(boolean onHold) {
        OnHold = onHold;
    }

    @Expose
    private Integer OrderCode;

    public Integer getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(Integer orderCode) {
        OrderCode = orderCode;
    }

    @Expose
    private Integer MaxDay;
    @Expose
    private String PosSession_ID;
    @Expose
    private Date StartDateTime;
    @Expose
    private Date EndDateTime;
    @Expose
    private String rstSection_ID;

    public Integer getMaxDay() {
        return MaxDay;
    }

    public void setMaxDay(Integer maxDay) {
        MaxDay = maxDay;
    }

    public String getPosSession_ID() {
        return PosSession_ID;
    }

    public void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        StartDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }
}
