/*
 * Holds one point-of-sale bill header as an ObjectBox entity that is also serialized with Gson,
 * with its item lines (PosItem) and payments (PosPay) kept as lists. The stored Total is
 * overwritten on each read: getTotal sums each item's VAT- and discount-adjusted total using the
 * head discount rate. The static helpers fill those lists from PosItemHelper and PosPayHelper
 * inputs. They merge repeated items by summing their quantities and rebuild the payment list from
 * scratch. Mobile_ID is the local database key, while ID is a random UUID made for each new
 * instance.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.PosItemHelper;
import com.elrorix.Mizan_Android_Rest.classes.PosPayHelper;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Entity
public class PosHead implements Serializable {

    @Expose
    private String AgentAcc_ID;

    @Expose
    private String BillAcc_ID;

    @Expose
    private int BillPayType;

    @Expose
    private Integer Code;

    @Expose
    private String CreditCostCenter_ID;

    @Expose
    private Double CurRate;

    @Expose
    private String Cur_ID;

    @Expose
    private Date DateTime;

    @Expose
    private String DebitCostCenter_ID;

    @Expose
    private double Total;
    @Expose
    private double DiscRate = 0;
    @Expose
    private double DiscValue;
    @Expose
    private Double ItemsDisc;
    @Expose
    private String Mr;
    @Expose
    private String Remarks;
    @Expose
    private String Store_ID;
    @Expose
    private byte SeLevel;
    /**
     * Serialized under the JSON key IsOnHold; it starts true, so a newly built head is on hold
     * until set otherwise.
     */
    @Expose
    @SerializedName("IsOnHold")
    private boolean OnHold = true;
    @Expose
    private String Descr;
    @Expose
    @Index
    private String rstVisit_ID;
    /**
     * Null until set, and PosHeadCursor.put skips writing it while null; the setter takes a
     * primitive long, so it can't set the field back to null.
     */
    @Expose
    private Long TimeStamp = null;
    @Expose
    private double AddRate = 0;
    @Expose
    private double AddValue = 0;
    @Expose
    private int AddUsed = 0;
    @Expose
    private double ItemsAdd = 0;
    @Expose
    private int DiscUsed;

    /**
     * Serialized under the JSON key IsTryToCloseRelatedrstVisit; defaults to false.
     */
    @Expose
    @SerializedName("IsTryToCloseRelatedrstVisit")
    private boolean TryToCloseRelatedrstVisit = false;

    /**
     * A fresh random UUID per instance, indexed and independent of the numeric Mobile_ID key;
     * add_PosPay_List_With_Clear copies it into each payment as PosHead_ID, so payments built
     * before a setID call keep the old value.
     */
    @Expose
    @Index
    private String ID = UUID.randomUUID().toString();

    @Expose
    private String PosType_ID;

    @Expose
    private String PosSession_ID;

    @Expose
    private String Salesman_ID;

    /**
     * Start as empty lists, so the total methods and the payment helper can loop over them on a
     * new head without a null check.
     */
    @Expose
    private List<PosItem> PosItems = new ArrayList<>();
    @Expose
    private List<PosPay> PosPays = new ArrayList<>();

    /**
     * ObjectBox key, 0 on a new head; PosHeadCursor.put writes the id the store assigns back
     * through setMobile_ID.
     */
    @Id
    private long Mobile_ID;

    /**
     * Set by PosHeadCursor.attachEntity on each put; transient, so Java serialization leaves it
     * out.
     */
    transient BoxStore __boxStore;

    /**
     * Copies the POS type and session that GlobalVriable holds at construction, so the head keeps
     * those ids even if the globals change later.
     */
    public PosHead() {
        PosType_ID = GlobalVriable.getPosType_ID();
        PosSession_ID = GlobalVriable.getPosSession_ID();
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

    public String getPosType_ID() {
        return PosType_ID;
    }

    public void setPosType_ID(String posType_ID) {
        PosType_ID = posType_ID;
    }

    public String getPosSession_ID() {
        return PosSession_ID;
    }

    public void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }


    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public Date getDateTime() {
        return DateTime;
    }

    public void setDateTime(Date dateTime) {
        DateTime = dateTime;
    }

    public String getAgentAcc_ID() {
        return AgentAcc_ID;
    }

    public void setAgentAcc_ID(String agentAcc_ID) {
        AgentAcc_ID = agentAcc_ID;
    }

    public String getMr() {
        return Mr;
    }

    public void setMr(String mr) {
        Mr = mr;
    }

    public String getBillAcc_ID() {
        return BillAcc_ID;
    }

    public void setBillAcc_ID(String billAcc_ID) {
        BillAcc_ID = billAcc_ID;
    }

    public String getStore_ID() {
        return Store_ID;
    }

    public void setStore_ID(String store_ID) {
        Store_ID = store_ID;
    }

    public String getCur_ID() {
        return Cur_ID;
    }

    public void setCur_ID(String cur_ID) {
        Cur_ID = cur_ID;
    }

    public Double getCurRate() {
        return CurRate;
    }

    public void setCurRate(Double curRate) {
        CurRate = curRate;
    }

    public int getBillPayType() {
        return BillPayType;
    }

    public void setBillPayType(int billPayType) {
        BillPayType = billPayType;
    }

    public double getDiscRate() {
        return DiscRate;
    }

    public void setDiscRate(double discRate) {
        DiscRate = discRate;
    }

    public double getDiscValue() {
        return DiscValue;
    }

    public void setDiscValue(double discValue) {
        DiscValue = discValue;
    }

    public int getDiscUsed() {
        return DiscUsed;
    }

    public void setDiscUsed(int discUsed) {
        DiscUsed = discUsed;
    }

    public String getSalesman_ID() {
        return Salesman_ID;
    }

    public void setSalesman_ID(String salesman_ID) {
        Salesman_ID = salesman_ID;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Recomputes from the items on every call and stores the result in Total, so a value from
     * setTotal lasts only until the next read; PosHeadCursor.put calls this, so the saved Total
     * matches the items at save time.
     */
    public double getTotal() {
        Total = getTotalWithDiscItemAndDiscHeadAndVat();
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    /**
     * Sums each item's own discounted total, with no head discount or VAT; an empty item list
     * gives 0.
     */
    public double getTotalWithDiscItemOnly() {
        double vTotal = 0;
        for (PosItem item : PosItems)
            vTotal += item.getTotalWithDiscountPosItem();
        return vTotal;
    }

    public double getTotalWithDiscItemAndDiscHeadAndVat()
    {
        double vTotal=0;
        for(PosItem item : PosItems)
        {
            // The head's DiscRate is handed to every item, so the head discount is applied line by
            // line inside each item's total, not once on the sum.
            vTotal+=item.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(getDiscRate());

        }
        return vTotal;
    }



    public Double getItemsDisc() {
        return ItemsDisc;
    }

    public void setItemsDisc(Double itemsDisc) {
        ItemsDisc = itemsDisc;
    }

    public String getDebitCostCenter_ID() {
        return DebitCostCenter_ID;
    }

    public void setDebitCostCenter_ID(String debitCostCenter_ID) {
        DebitCostCenter_ID = debitCostCenter_ID;
    }

    public String getCreditCostCenter_ID() {
        return CreditCostCenter_ID;
    }

    public void setCreditCostCenter_ID(String creditCostCenter_ID) {
        CreditCostCenter_ID = creditCostCenter_ID;
    }

    public byte getSeLevel() {
        return SeLevel;
    }

    public void setSeLevel(byte seLevel) {
        SeLevel = seLevel;
    }

    public boolean isOnHold() {
        return OnHold;
    }

    public void setOnHold(boolean onHold) {
        OnHold = onHold;
    }

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public Long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public double getAddRate() {
        return AddRate;
    }

    public void setAddRate(double addRate) {
        AddRate = addRate;
    }

    public double getAddValue() {
        return AddValue;
    }

    public void setAddValue(double addValue) {
        AddValue = addValue;
    }

    public int getAddUsed() {
        return AddUsed;
    }

    public void setAddUsed(int addUsed) {
        AddUsed = addUsed;
    }

    public double getItemsAdd() {
        return ItemsAdd;
    }

    public void setItemsAdd(double itemsAdd) {
        ItemsAdd = itemsAdd;
    }

    public List<PosItem> getPosItems() {
        return PosItems;
    }

    public void setPosItems(List<PosItem> posItems) {
        PosItems = posItems;
    }

    public List<PosPay> getPosPays() {
        return PosPays;
    }

    public void setPosPays(List<PosPay> posPays) {
        PosPays = posPays;
    }

    public boolean isTryToCloseRelatedrstVisit() {
        return TryToCloseRelatedrstVisit;
    }

    public void setTryToCloseRelatedrstVisit(boolean tryToCloseRelatedrstVisit) {
        TryToCloseRelatedrstVisit = tryToCloseRelatedrstVisit;
    }

    //utility method

    public static void add_PosItem_with_Sum_Quntity(List<PosItem> ListposItem, PosItemHelper item) {
        // Merges one helper into the list. If search finds a match, the helper's quantity is added
        // to that line; otherwise a new line is appended only when the quantity is positive.
        // Example: an existing qty 2 plus a helper qty 3 gives 5. An unmatched helper with qty 0
        // or -1 adds nothing. A negative qty on a matched line is still added, and the line stays
        // in the list.
        int i = search(ListposItem, item);
        double quntity = item.getQty();

        if (i == -1) {
            if (quntity > 0) {
                PosItem posItem = new PosItem();

                posItem.setMat_ID(item.getMat_ID());
                posItem.setQty(quntity);
                posItem.setMat(item.getMat());
                posItem.setUnit(item.getUnit());
                posItem.setRemarks(item.getRemarks());
                // Both the new-line path and the merge path call CalUnitPrice last, after quantity
                // and unit are in place.
                posItem.CalUnitPrice();
                ListposItem.add(posItem);

            }
        } else {

            ListposItem.get(i).setQty(ListposItem.get(i).getQty() + quntity);
            // A matched line takes the helper's unit and remarks, replacing its own.
            ListposItem.get(i).setUnit(item.getUnit());
            ListposItem.get(i).setRemarks(item.getRemarks());
            ListposItem.get(i).CalUnitPrice();
        }
    }

    public static void add_PosItem_List_With_Compare(List<PosItem> listPosItems, List<PosItemHelper> listtemp) {
        if (listPosItems == null)
            listPosItems = new ArrayList<>();
        // Helpers are merged one at a time in order, so two helpers that search matches to the
        // same line end up as one line with their quantities summed.
        for (int i = 0; i < listtemp.size(); i++) {
            add_PosItem_with_Sum_Quntity(listPosItems, listtemp.get(i));
        }

    }

    public static int search(List<PosItem> list, PosItemHelper item) {
        int i;
        for (i = 0; i < list.size(); i++) {
            // Matching depends on PosItem.equals accepting a PosItemHelper; the first matching
            // index is returned, and -1 when nothing matches or the list is empty.
            if (list.get(i).equals(item)) {
                return i;
            }

        }
        return -1;

    }

    public static void add_PosPay_List_With_Clear(PosHead pPosHead, List<PosPayHelper> listPosPayHelper) {
        List<PosPay> posPays = pPosHead.getPosPays();

        // Existing payments are dropped first, so after the call the list holds only payments
        // built from this call's helpers.
        posPays.clear();

        for (PosPayHelper item : listPosPayHelper) {
            // A helper is skipped only when both amount and refund are zero; for example, amount 0
            // with refund 5 still produces a payment.
            if (!(item.getAmount() == 0.0 && item.getRefundAmount() == 0.0)) {
                PosPay posPay = new PosPay(pPosHead);
                posPay.setAmount(item.getAmount());
                posPay.setRefundAmount(item.getRefundAmount());
                posPay.setCurRate(item.getCurRate());
                posPay.setRemarks(item.getRemarks());
                // Links the payment to the head through the head's UUID as it stands at this
                // moment.
                posPay.setPosHead_ID(pPosHead.getID());
                // Payment type and currency both come from the helper's PosTypePayType, so that
                // object must be non-null here.
                posPay.setPosPayType_ID(item.getPosTypePayType().getID());
                posPay.setCur_ID(item.getPosTypePayType().getCur_Id());
                posPays.add(posPay);
            }
        }
    }

}
