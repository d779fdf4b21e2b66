/*
 * Defines a visit record that ObjectBox stores and that Gson reads or writes through the fields
 * marked @Expose. Fields marked @Transient hold in-memory flags that are never stored. The
 * constructor fills the agent id and display name from GlobalVriable's current agent account, and
 * the agent and Mr setters copy their value to the first PosHead. Equality and hashing use the
 * string ID, not the store key Mobile_ID. The permission checks combine the first PosHead's state
 * with options from GlobalVriable.getPrivilageRest().
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Entity
public class rstVisit implements Serializable {
    @Id
    private long Mobile_ID;

    /**
     * rstVisitCursor.attachEntity sets this on each put. The transient keyword keeps it out of
     * Java serialization, and Gson skips transient fields by default.
     */
    transient BoxStore __boxStore;

    public boolean isEdit() {
        return Edit;
    }

    public void setEdit(boolean edit) {
        Edit = edit;
    }

    private boolean Edit = false;

    @Expose
    private byte SeLevel;
    @Expose
    @Index    private String ID = UUID.randomUUID().toString();
    @Expose   private String AgentAcc_ID;
    @Expose   private String rstSection_ID;
    /**
     * Read from GlobalVriable when the object is created, so it takes whatever visit type is set
     * globally at that moment.
     */
    @Expose   private String rstVisitType_ID = GlobalVriable.getRstVisitType_ID();
    @Expose   private String Mr;
    @Expose   private Date StartRequestDateTime;
    @Expose   private String StartRequestRemarks;
    @Expose   private String EndRequestRemarks;
    @Expose   private Date EndRequestDateTime;
    /**
     * Maps the JSON key StartReserveDateTime onto the field StartReserve; EndReserve below is
     * mapped the same way.
     */
    @SerializedName("StartReserveDateTime")
    @Expose   private Date StartReserve;
    @SerializedName("EndReserveDateTime")
    @Expose   private Date EndReserve;
    @Expose   private String ReserveRemarks;
    @Expose   private Date StartDateTime;
    @Expose   private Date EndDateTime;
    @Expose   private Integer Code;
    @Expose private String Code2;
    @Expose   private String Remarks;
    @Expose   private int PersonNo;
    @Expose   private int Type;
    @Expose
    private Long TimeStamp = null;
    @Expose
    private List<rstTableAction> rstTableActions = new ArrayList<>();
    @Expose
    private List<PosHead> PosHeads = new ArrayList<>();

    public List<PosHead> getPosHeads() {
        return PosHeads;
    }

    public void setPosHeads(List<PosHead> posHeads) {
        PosHeads = posHeads;
    }

    @Transient
    private boolean LastUpdate = true;
    @Transient
    private boolean NoVisit = false;
    @Transient
    private boolean Deleted = false;
    @Transient
    private boolean HaveToSend = false;
    @Transient
    private boolean DemandPayAndClose = false;
    @Transient
    private boolean DemandPayAndSend = false;

    /**
     * When GlobalVriable has no agent account, AgentAcc_ID and Mr stay null. Otherwise Mr is
     * whichever value localization.SwitchStrings returns from getNameA and getNameE.
     */
    public rstVisit() {
        if (GlobalVriable.getAgentAcc() != null) {
            AgentAcc_ID = GlobalVriable.getAgentAcc().getID();
            Mr = localization.SwitchStrings(GlobalVriable.getAgentAcc().getNameA(),
                    GlobalVriable.getAgentAcc().getNameE());
        }
    }


    public String getRstVisitType_ID() {
        return rstVisitType_ID;
    }

    public void setRstVisitType_ID(String rstVisitType_ID) {
        this.rstVisitType_ID = rstVisitType_ID;
    }

    public byte getSeLevel() {
        return SeLevel;
    }

    public void setSeLevel(byte seLevel) {
        SeLevel = seLevel;
    }

    public boolean isLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(boolean lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public boolean isNoVisit() {
        return NoVisit;
    }

    public void setNoVisit(boolean noVisit) {
        NoVisit = noVisit;
    }

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    /**
     * Accepts null to clear the timestamp, while the long overload always sets a value.
     */
    public void setTimeStamp(Long timeStamp) {
        TimeStamp = timeStamp;
    }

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

    public String getAgentAcc_ID() {
        return AgentAcc_ID;
    }

    public void setAgentAcc_ID(String agentAcc_ID) {
        // Copies the id only to the first PosHead and does nothing when the list is empty.
        // PosHeads must not be null, because its size is read directly.
        this.AgentAcc_ID = agentAcc_ID;
        if (getPosHeads().size() > 0)
            getPosHeads().get(0).setAgentAcc_ID(this.AgentAcc_ID);
    }

    public String getMr() {
        return Mr;
    }

    public void setMr(String mr) {
        // Mirrors the name to the first PosHead in the same way as setAgentAcc_ID, with the same
        // non-null requirement on PosHeads.
        Mr = mr;
        if (getPosHeads().size() > 0)
            getPosHeads().get(0).setMr(Mr);
    }

    public Date getStartRequestDateTime() {
        return StartRequestDateTime;
    }

    public void setStartRequestDateTime(Date startRequestDateTime) {
        StartRequestDateTime = startRequestDateTime;
    }

    public String getStartRequestRemarks() {
        return StartRequestRemarks;
    }

    public void setStartRequestRemarks(String startRequestRemarks) {
        StartRequestRemarks = startRequestRemarks;
    }

    public String getEndRequestRemarks() {
        return EndRequestRemarks;
    }

    public void setEndRequestRemarks(String endRequestRemarks) {
        EndRequestRemarks = endRequestRemarks;
    }

    public Date getEndRequestDateTime() {
        return EndRequestDateTime;
    }

    public void setEndRequestDateTime(Date endRequestDateTime) {
        EndRequestDateTime = endRequestDateTime;
    }

    public Date getStartReserve() {
        return StartReserve;
    }

    public void setStartReserve(Date startReserve) {
        StartReserve = startReserve;
    }

    public Date getEndReserve() {
        return EndReserve;
    }

    public void setEndReserve(Date endReserve) {
        EndReserve = endReserve;
    }

    public String getReserveRemarks() {
        return ReserveRemarks;
    }

    public void setReserveRemarks(String reserveRemarks) {
        ReserveRemarks = reserveRemarks;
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

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public String getCode2() {
        return Code2;
    }

    public void setCode2(String code2) {
        Code2 = code2;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getPersonNo() {
        return PersonNo;
    }

    public void setPersonNo(int personNo) {
        PersonNo = personNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public List<rstTableAction> getRstTableActions() {
        return rstTableActions;
    }

    public void setRstTableActions(List<rstTableAction> rstTableActions) {
        this.rstTableActions = rstTableActions;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }

    public boolean isHaveToSend() {
        return HaveToSend;
    }

    public void setHaveToSend(boolean haveToSend) {
        HaveToSend = haveToSend;
    }

    public boolean isDemandPayAndClose() {
        return DemandPayAndClose;
    }

    public void setDemandPayAndClose(boolean demandPayAndClose) {
        DemandPayAndClose = demandPayAndClose;
    }

    public boolean isDemandPayAndSend() {
        return DemandPayAndSend;
    }

    public void setDemandPayAndSend(boolean demandPayAndSend) {
        DemandPayAndSend = demandPayAndSend;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof rstVisit))
            return false;
        rstVisit o = (rstVisit) obj;
        return this.getID().equals(o.getID());
    }

    @Override
    public int hashCode() {
        return ID != null ? ID.hashCode() : 0;
    }

    @Transient
    private boolean Ropen = false;

    public boolean isRopen() {
        return Ropen;
    }

    public void setRopen(boolean ropen) {
        Ropen = ropen;
    }

    public boolean IsrstVisitReadOnly() {
        // A visit is read-only when it is not reopened, has at least one PosHead, and that first
        // head is not on hold. For example, Ropen false with one head not on hold gives true,
        // while no heads or Ropen true gives false.
        return !Ropen && getPosHeads().size() > 0 && !getPosHeads().get(0).isOnHold();
    }

    public boolean IsPreventCloserstVisit() {
        // A receipt counts as sent only when the first PosHead has a non-null, non-zero Code. A
        // Code of 0 or null leaves posReceiptSended false, so the result is false whatever the
        // option says.
        boolean posReceiptSended = false;
        if (getPosHeads() != null && getPosHeads().size() > 0 &&
                getPosHeads().get(0).getCode() != null && getPosHeads().get(0).getCode() != 0) {
            posReceiptSended = true;
        }
        return (GlobalVriable.getPrivilageRest().getOptPreventCloserstVisitWithSentPOSReceipt() && posReceiptSended);
    }

    public boolean IsPreventDelete() {
        // Returns true in two cases: the sent-receipt option is on and the first PosHead's Code is
        // non-zero, or the after-send option is on. The second case ignores PosHead state, so with
        // that option on, every visit reports that deletion is prevented.
        boolean posReceiptSended = false;
        if (getPosHeads() != null && getPosHeads().size() > 0 &&
                getPosHeads().get(0).getCode() != null && getPosHeads().get(0).getCode() != 0) {
            posReceiptSended = true;
        }
        return (GlobalVriable.getPrivilageRest().getOptPreventDeleteSentPosReceipt() && posReceiptSended
        ) || GlobalVriable.getPrivilageRest().getOptPreventDeleterstVisitAfterSend();

    }
}
