/*
 * Gson-mapped event holding two parallel sets of references: a visit id, a head id and both their
 * timestamps, then the same four under the Second prefix, plus an event type. There are no
 * initializers, so every field, including EventType, stays null until set. Unlike TableState,
 * which starts its status at a fixed value, a VisitEvent with no type set has a null EventType.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;

public class VisitEvent {

    @Expose
    private String Visit_ID;

    public String getVisit_ID() {
        return Visit_ID;
    }

    public void setVisit_ID(String visit_ID) {
        Visit_ID = visit_ID;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public Long getVisitTimeStamp() {
        return VisitTimeStamp;
    }

    public void setVisitTimeStamp(Long visitTimeStamp) {
        VisitTimeStamp = visitTimeStamp;
    }

    public Long getPosHeadTimeStamp() {
        return PosHeadTimeStamp;
    }

    public void setPosHeadTimeStamp(Long posHeadTimeStamp) {
        PosHeadTimeStamp = posHeadTimeStamp;
    }

    /**
     * Fields are declared after their accessors; the order has no effect.
     */
    @Expose
    private String PosHead_ID;

    /**
     * Boxed Long, so a missing timestamp reads as null, and unboxing it throws
     * NullPointerException.
     */
    @Expose
    private Long VisitTimeStamp;

    @Expose
    private Long PosHeadTimeStamp;



    public String getSecondVisit_ID() {
        return SecondVisit_ID;
    }

    public void setSecondVisit_ID(String secondVisit_ID) {
        SecondVisit_ID = secondVisit_ID;
    }

    public String getSecondPosHead_ID() {
        return SecondPosHead_ID;
    }

    public void setSecondPosHead_ID(String secondPosHead_ID) {
        SecondPosHead_ID = secondPosHead_ID;
    }

    public Long getSecondVisitTimeStamp() {
        return SecondVisitTimeStamp;
    }

    public void setSecondVisitTimeStamp(Long secondVisitTimeStamp) {
        SecondVisitTimeStamp = secondVisitTimeStamp;
    }

    public Long getSecondPosHeadTimeStamp() {
        return SecondPosHeadTimeStamp;
    }

    public void setSecondPosHeadTimeStamp(Long secondPosHeadTimeStamp) {
        SecondPosHeadTimeStamp = secondPosHeadTimeStamp;
    }


    @Expose
    private String SecondVisit_ID;

    @Expose
    private String SecondPosHead_ID;

    @Expose
    private Long SecondVisitTimeStamp;

    @Expose
    private Long SecondPosHeadTimeStamp;

    /**
     * Has no default value, so getEventType returns null until setEventType or deserialization
     * supplies one.
     */
    @Expose
    private VisitEventType EventType;


    public VisitEventType getEventType() {
        return EventType;
    }

    public void setEventType(VisitEventType eventType) {
        EventType = eventType;
    }


}
