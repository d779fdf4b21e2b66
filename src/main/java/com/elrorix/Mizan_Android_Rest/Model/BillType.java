/*
 * Holds one bill-type record as an ObjectBox entity that is also read from and written to JSON
 * through Gson's @Expose fields. Mobile_ID is the local store key and is not exposed, while ID is
 * the exposed, indexed key from the JSON side. BillTypeCursor reads every field through the
 * getters below when storing. It writes the assigned key back through setMobile_ID, so after a put
 * the object carries its store key. equals and hashCode cover the same 24 fields, Mobile_ID
 * included, so two copies of a record are equal only once their store keys match.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances be written with Java serialization; every field
 * is a primitive, a String or an Integer, and all of these are serializable.
 */
@Entity
public class BillType implements Serializable
{
    @Id
    private long Mobile_ID;
    @Expose
    @Index
    private String ID;
    /**
     * Integer rather than int, so a value missing from JSON stays null; the cursor then skips it
     * instead of storing 0.
     */
    @Expose
    private Integer Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    /**
     * A primitive, so a value missing from JSON leaves 0, and the cursor always writes it, unlike
     * the Integer fields.
     */
    @Expose
    private int OptHandleVAT;
    /**
     * Stored by the cursor as 1 for true and 0 for false.
     */
    @Expose
    private boolean OptHandleTTC;
    @Expose
    private int OptHandleVATBillItemsValueOnly;
    @Expose
    private boolean OptHandelBonusVAT;
    /**
     * Each string field from here through StockAcc_ID is stored only when non-null; a null string
     * is left out of the put.
     */
    @Expose
    private String AgentAcc_ID;
    @Expose
    private String CashAcc_ID;
    @Expose
    private String Store_ID;
    @Expose
    private String Cur_ID;
    @Expose
    private String DebitCostCenter_ID;
    @Expose
    private String CreditCostCenter_ID;
    @Expose
    private String Salesman_ID;
    @Expose
    private String BillAcc_ID;
    @Expose
    private String DiscAcc_ID;
    @Expose
    private String AddAcc_ID;
    @Expose
    private String VATAcc_ID;
    @Expose
    private String CostAcc_ID;
    @Expose
    private String StockAcc_ID;
    /**
     * Same null rule as Code: a null DefaultPrice is not written, rather than being written as 0.
     */
    @Expose
    private Integer DefaultPrice;
    @Expose
    private Integer BillPayType;

    /**
     * BillTypeCursor and BillType_ reach the fields only through these accessors, so renaming one
     * means changing those classes too.
     */
    public long getMobile_ID() {
        return Mobile_ID;
    }

    /**
     * BillTypeCursor.put calls this with the key the store returned; setting a nonzero value
     * before a put makes that put overwrite the stored record with that key.
     */
    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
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

    public int getOptHandleVAT() {
        return OptHandleVAT;
    }

    public void setOptHandleVAT(int optHandleVAT) {
        OptHandleVAT = optHandleVAT;
    }

    public boolean isOptHandleTTC() {
        return OptHandleTTC;
    }

    public void setOptHandleTTC(boolean optHandleTTC) {
        OptHandleTTC = optHandleTTC;
    }

    public int getOptHandleVATBillItemsValueOnly() {
        return OptHandleVATBillItemsValueOnly;
    }

    public void setOptHandleVATBillItemsValueOnly(int optHandleVATBillItemsValueOnly) {
        OptHandleVATBillItemsValueOnly = optHandleVATBillItemsValueOnly;
    }

    public boolean isOptHandelBonusVAT() {
        return OptHandelBonusVAT;
    }

    public void setOptHandelBonusVAT(boolean optHandelBonusVAT) {
        OptHandelBonusVAT = optHandelBonusVAT;
    }

    public String getAgentAcc_ID() {
        return AgentAcc_ID;
    }

    public void setAgentAcc_ID(String agentAcc_ID) {
        AgentAcc_ID = agentAcc_ID;
    }

    public String getCashAcc_ID() {
        return CashAcc_ID;
    }

    public void setCashAcc_ID(String cashAcc_ID) {
        CashAcc_ID = cashAcc_ID;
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

    public String getSalesman_ID() {
        return Salesman_ID;
    }

    public void setSalesman_ID(String salesman_ID) {
        Salesman_ID = salesman_ID;
    }

    public String getBillAcc_ID() {
        return BillAcc_ID;
    }

    public void setBillAcc_ID(String billAcc_ID) {
        BillAcc_ID = billAcc_ID;
    }

    public String getDiscAcc_ID() {
        return DiscAcc_ID;
    }

    public void setDiscAcc_ID(String discAcc_ID) {
        DiscAcc_ID = discAcc_ID;
    }

    public String getAddAcc_ID() {
        return AddAcc_ID;
    }

    public void setAddAcc_ID(String addAcc_ID) {
        AddAcc_ID = addAcc_ID;
    }

    public String getVATAcc_ID() {
        return VATAcc_ID;
    }

    public void setVATAcc_ID(String VATAcc_ID) {
        this.VATAcc_ID = VATAcc_ID;
    }

    public String getCostAcc_ID() {
        return CostAcc_ID;
    }

    public void setCostAcc_ID(String costAcc_ID) {
        CostAcc_ID = costAcc_ID;
    }

    public String getStockAcc_ID() {
        return StockAcc_ID;
    }

    public void setStockAcc_ID(String stockAcc_ID) {
        StockAcc_ID = stockAcc_ID;
    }

    public Integer getDefaultPrice() {
        return DefaultPrice;
    }

    public void setDefaultPrice(Integer defaultPrice) {
        DefaultPrice = defaultPrice;
    }

    public Integer getBillPayType() {
        return BillPayType;
    }

    public void setBillPayType(Integer billPayType) {
        BillPayType = billPayType;
    }

    /**
     * Compares every field, primitives with != and nullable objects so that two nulls match and
     * null never matches a value. Because Mobile_ID is compared, a freshly parsed object with key
     * 0 is not equal to its stored copy even when every other field agrees.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillType)) return false;

        BillType billType = (BillType) o;

        if (Mobile_ID != billType.Mobile_ID) return false;
        if (OptHandleVAT != billType.OptHandleVAT) return false;
        if (OptHandleTTC != billType.OptHandleTTC) return false;
        if (OptHandleVATBillItemsValueOnly != billType.OptHandleVATBillItemsValueOnly) return false;
        if (OptHandelBonusVAT != billType.OptHandelBonusVAT) return false;
        // Null-aware pattern used for each object field: if this side is null, the fields match
        // only when the other side is null too; otherwise the value's own equals decides.
        if (ID != null ? !ID.equals(billType.ID) : billType.ID != null) return false;
        if (Code != null ? !Code.equals(billType.Code) : billType.Code != null) return false;
        if (NameA != null ? !NameA.equals(billType.NameA) : billType.NameA != null) return false;
        if (NameE != null ? !NameE.equals(billType.NameE) : billType.NameE != null) return false;
        if (AgentAcc_ID != null ? !AgentAcc_ID.equals(billType.AgentAcc_ID) : billType.AgentAcc_ID != null)
            return false;
        if (CashAcc_ID != null ? !CashAcc_ID.equals(billType.CashAcc_ID) : billType.CashAcc_ID != null)
            return false;
        if (Store_ID != null ? !Store_ID.equals(billType.Store_ID) : billType.Store_ID != null)
            return false;
        if (Cur_ID != null ? !Cur_ID.equals(billType.Cur_ID) : billType.Cur_ID != null)
            return false;
        if (DebitCostCenter_ID != null ? !DebitCostCenter_ID.equals(billType.DebitCostCenter_ID) : billType.DebitCostCenter_ID != null)
            return false;
        if (CreditCostCenter_ID != null ? !CreditCostCenter_ID.equals(billType.CreditCostCenter_ID) : billType.CreditCostCenter_ID != null)
            return false;
        if (Salesman_ID != null ? !Salesman_ID.equals(billType.Salesman_ID) : billType.Salesman_ID != null)
            return false;
        if (BillAcc_ID != null ? !BillAcc_ID.equals(billType.BillAcc_ID) : billType.BillAcc_ID != null)
            return false;
        if (DiscAcc_ID != null ? !DiscAcc_ID.equals(billType.DiscAcc_ID) : billType.DiscAcc_ID != null)
            return false;
        if (AddAcc_ID != null ? !AddAcc_ID.equals(billType.AddAcc_ID) : billType.AddAcc_ID != null)
            return false;
        if (VATAcc_ID != null ? !VATAcc_ID.equals(billType.VATAcc_ID) : billType.VATAcc_ID != null)
            return false;
        if (CostAcc_ID != null ? !CostAcc_ID.equals(billType.CostAcc_ID) : billType.CostAcc_ID != null)
            return false;
        if (StockAcc_ID != null ? !StockAcc_ID.equals(billType.StockAcc_ID) : billType.StockAcc_ID != null)
            return false;
        if (DefaultPrice != null ? !DefaultPrice.equals(billType.DefaultPrice) : billType.DefaultPrice != null)
            return false;
        // The last field returns its result directly instead of taking another early return.
        return BillPayType != null ? BillPayType.equals(billType.BillPayType) : billType.BillPayType == null;

    }

    /**
     * Folds the same fields in the same order as equals, using the usual multiplier 31, so equal
     * objects always get equal hashes; null objects add 0 and booleans add 1 or 0.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit key into 32 bits by XORing its high and low halves: for Mobile_ID =
        // 4294967301 (high half 1, low half 5) the low half of the XOR is 4, so result starts at
        // 4.
        int result = (int) (Mobile_ID ^ (Mobile_ID >>> 32));
        result = 31 * result + (ID != null ? ID.hashCode() : 0);
        result = 31 * result + (Code != null ? Code.hashCode() : 0);
        result = 31 * result + (NameA != null ? NameA.hashCode() : 0);
        result = 31 * result + (NameE != null ? NameE.hashCode() : 0);
        result = 31 * result + OptHandleVAT;
        result = 31 * result + (OptHandleTTC ? 1 : 0);
        result = 31 * result + OptHandleVATBillItemsValueOnly;
        result = 31 * result + (OptHandelBonusVAT ? 1 : 0);
        result = 31 * result + (AgentAcc_ID != null ? AgentAcc_ID.hashCode() : 0);
        result = 31 * result + (CashAcc_ID != null ? CashAcc_ID.hashCode() : 0);
        result = 31 * result + (Store_ID != null ? Store_ID.hashCode() : 0);
        result = 31 * result + (Cur_ID != null ? Cur_ID.hashCode() : 0);
        result = 31 * result + (DebitCostCenter_ID != null ? DebitCostCenter_ID.hashCode() : 0);
        result = 31 * result + (CreditCostCenter_ID != null ? CreditCostCenter_ID.hashCode() : 0);
        result = 31 * result + (Salesman_ID != null ? Salesman_ID.hashCode() : 0);
        result = 31 * result + (BillAcc_ID != null ? BillAcc_ID.hashCode() : 0);
        result = 31 * result + (DiscAcc_ID != null ? DiscAcc_ID.hashCode() : 0);
        result = 31 * result + (AddAcc_ID != null ? AddAcc_ID.hashCode() : 0);
        result = 31 * result + (VATAcc_ID != null ? VATAcc_ID.hashCode() : 0);
        result = 31 * result + (CostAcc_ID != null ? CostAcc_ID.hashCode() : 0);
        result = 31 * result + (StockAcc_ID != null ? StockAcc_ID.hashCode() : 0);
        result = 31 * result + (DefaultPrice != null ? DefaultPrice.hashCode() : 0);
        result = 31 * result + (BillPayType != null ? BillPayType.hashCode() : 0);
        // The multiplications may overflow int, which simply wraps and is harmless for a hash
        // value.
        return result;
    }
}
