/*
 * Holds one sync reply as Gson reads it from the server's JSON, and Updatedata hands the result to
 * AndroidDataSyncController.save. It carries the reply's id strings for visit type, table action
 * types, button group and pos type, plus lists of mats, remarks, buttons, button groups, pay
 * types, sections, tables, bill types and settings. It also holds an agent account and a
 * PrivilageRest object. Getters and setters expose each field directly with no copying or checks.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AndroidDataSync {
    /**
     * Expose marks each field for Gson; it only changes which fields are read when the Gson
     * instance is built to require the annotation. With Gson's default naming, JSON keys must
     * match these field names exactly, including case, for example Mats or rstSections.
     */
    @Expose
    private String rstVisitType_ID;
    @Expose
    private String OpenTableActionType_ID;
    @Expose
    private String ReserveTableActionType_ID;
    @Expose
    private String posButtonGroup_ID;
    @Expose
    private String posType_ID;
    /**
     * Lists start empty, and Gson can call the implicit no-argument constructor, so a list key
     * missing from the reply leaves an empty list rather than null.
     */
    @Expose
    private List<Mat> Mats = new ArrayList<>();
    @Expose
    private List<MatRemark> MatRemarks = new ArrayList<>();
    @Expose
    private List<PosButton> PosButtons = new ArrayList<>();
    @Expose
    private List<PosButtonGroup> PosButtonGroups = new ArrayList<>();
    @Expose
    private List<PosTypePayType> PosTypePayTypes = new ArrayList<>();
    @Expose
    private List<rstSection> rstSections = new ArrayList<>();
    @Expose
    private List<rstTable> rstTables = new ArrayList<>();
    /**
     * No default is given here, so AgentAcc and privilageRest stay null when the reply leaves them
     * out.
     */
    @Expose
    private Acc AgentAcc;
    @Expose
    private PrivilageRest privilageRest;
    @Expose
    private List<BillType> BillTypes = new ArrayList<>();
    @Expose
    private List<Settings> Settings = new ArrayList<>();

    public String getRstVisitType_ID() {
        return rstVisitType_ID;
    }

    public void setRstVisitType_ID(String rstVisitType_ID) {
        this.rstVisitType_ID = rstVisitType_ID;
    }


    public String getReserveTableActionType_ID() {
        return ReserveTableActionType_ID;
    }

    public void setReserveTableActionType_ID(String reserveTableActionType_ID) {
        ReserveTableActionType_ID = reserveTableActionType_ID;
    }

    public String getOpenTableActionType_ID() {
        return OpenTableActionType_ID;
    }

    public void setOpenTableActionType_ID(String openTableActionType_ID) {
        OpenTableActionType_ID = openTableActionType_ID;
    }

    public String getPosButtonGroup_ID() {
        return posButtonGroup_ID;
    }

    public void setPosButtonGroup_ID(String posButtonGroup_ID) {
        this.posButtonGroup_ID = posButtonGroup_ID;
    }

    public String getPosType_ID() {
        return posType_ID;
    }

    public void setPosType_ID(String posType_ID) {
        this.posType_ID = posType_ID;
    }

    public List<Mat> getMats() {
        return Mats;
    }

    /**
     * The setters keep the caller's list object and the getters return the same live list, so a
     * change through either reference is seen by both.
     */
    public void setMats(List<Mat> mats) {
        Mats = mats;
    }

    public List<MatRemark> getMatRemarks() {
        return MatRemarks;
    }

    public void setMatRemarks(List<MatRemark> matRemarks) {
        MatRemarks = matRemarks;
    }

    public List<PosButton> getPosButtons() {
        return PosButtons;
    }

    public void setPosButtons(List<PosButton> posButtons) {
        PosButtons = posButtons;
    }

    public List<PosButtonGroup> getPosButtonGroups() {
        return PosButtonGroups;
    }

    public void setPosButtonGroups(List<PosButtonGroup> posButtonGroups) {
        PosButtonGroups = posButtonGroups;
    }

    public List<PosTypePayType> getPosTypePayTypes() {
        return PosTypePayTypes;
    }

    public void setPosTypePayTypes(List<PosTypePayType> posTypePayTypes) {
        PosTypePayTypes = posTypePayTypes;
    }

    public List<rstSection> getRstSections() {
        return rstSections;
    }

    public void setRstSections(List<rstSection> rstSections) {
        this.rstSections = rstSections;
    }

    public List<rstTable> getRstTables() {
        return rstTables;
    }

    public void setRstTables(List<rstTable> rstTables) {
        this.rstTables = rstTables;
    }

    public Acc getAgentAcc() {
        return AgentAcc;
    }

    public void setAgentAcc(Acc agentAcc) {
        AgentAcc = agentAcc;
    }

    public PrivilageRest getPrivilageRest() {
        return privilageRest;
    }

    public void setPrivilageRest(PrivilageRest privilageRest) {
        this.privilageRest = privilageRest;
    }

    public List<BillType> getBillTypes() {
        return BillTypes;
    }

    public void setBillTypes(List<BillType> billTypes) {
        BillTypes = billTypes;
    }

    public List<com.elrorix.Mizan_Android_Rest.Model.Settings> getSettings() {
        return Settings;
    }

    public void setSettings(List<com.elrorix.Mizan_Android_Rest.Model.Settings> settings) {
        Settings = settings;
    }
}
