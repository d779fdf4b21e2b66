/*
 * Writes a BillType into an ObjectBox store by passing its values to the native cursor in a chain
 * of collect calls, each carrying up to four properties of one kind. put reads every field through
 * the entity's getters and sends the 16 strings in four collect400000 calls. It sends the 7
 * numeric and boolean values in two collect004000 calls and takes the store key back from the last
 * call. Property ids come from BillType_ and are read once into static constants. The Factory
 * gives BillType_ a way to hand the store a new cursor for each transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "BillType".
 */
public final class BillTypeCursor extends Cursor<BillType> {
    /**
     * Ids copied once from BillType_; each value passed to collect is stored under the property
     * with the id sent beside it.
     */
    private static final BillType_.BillTypeIdGetter ID_GETTER = BillType_.__ID_GETTER;
    private final static int __ID_ID = BillType_.ID.id;
    private final static int __ID_Code = BillType_.Code.id;
    private final static int __ID_NameA = BillType_.NameA.id;
    private final static int __ID_NameE = BillType_.NameE.id;
    private final static int __ID_OptHandleVAT = BillType_.OptHandleVAT.id;
    private final static int __ID_OptHandleTTC = BillType_.OptHandleTTC.id;
    private final static int __ID_OptHandleVATBillItemsValueOnly = BillType_.OptHandleVATBillItemsValueOnly.id;
    private final static int __ID_OptHandelBonusVAT = BillType_.OptHandelBonusVAT.id;
    private final static int __ID_AgentAcc_ID = BillType_.AgentAcc_ID.id;
    private final static int __ID_CashAcc_ID = BillType_.CashAcc_ID.id;
    private final static int __ID_Store_ID = BillType_.Store_ID.id;
    private final static int __ID_Cur_ID = BillType_.Cur_ID.id;
    private final static int __ID_DebitCostCenter_ID = BillType_.DebitCostCenter_ID.id;
    private final static int __ID_CreditCostCenter_ID = BillType_.CreditCostCenter_ID.id;
    private final static int __ID_Salesman_ID = BillType_.Salesman_ID.id;
    private final static int __ID_BillAcc_ID = BillType_.BillAcc_ID.id;
    private final static int __ID_DiscAcc_ID = BillType_.DiscAcc_ID.id;
    private final static int __ID_AddAcc_ID = BillType_.AddAcc_ID.id;
    private final static int __ID_VATAcc_ID = BillType_.VATAcc_ID.id;
    private final static int __ID_CostAcc_ID = BillType_.CostAcc_ID.id;
    private final static int __ID_StockAcc_ID = BillType_.StockAcc_ID.id;
    private final static int __ID_DefaultPrice = BillType_.DefaultPrice.id;
    private final static int __ID_BillPayType = BillType_.BillPayType.id;


    /**
     * Built by Factory from a native cursor handle bound to tx; BillType_.__INSTANCE supplies the
     * entity metadata.
     */
    public BillTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BillType_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to BillType_'s id getter, which returns Mobile_ID.
     */
    @Override
    public final long getId(BillType entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Sends the entity in six calls that must keep their order. The first carries PUT_FLAG_FIRST
     * to start the record, the middle ones pass 0 as key and flags, and only the last carries the
     * key and PUT_FLAG_COMPLETE to finish it. In every slot a property id of 0 marks the slot as
     * empty, which is how null values and unused slots are skipped.
     */
    @Override
    public final long put(BillType entity) {
        String ID = entity.getID();
        // The id is 0 when ID is null, so nothing is written for it; for example, with ID null and
        // NameA set, this batch sends (0, null) for ID and (NameA's id, its value) for NameA.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id3 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id4 = NameE != null ? __ID_NameE : 0;
        String __id9 = entity.getAgentAcc_ID();
        int __idAgentAcc_ID = __id9 != null ? __ID_AgentAcc_ID : 0;

        // First string batch; it opens the record.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, __id1 != 0 ? ID : null, __id3, __id3 != 0 ? NameA : null, __id4, __id4 != 0 ? NameE : null,
                __idAgentAcc_ID, __idAgentAcc_ID != 0 ? __id9: null);

        // The second to fourth string batches follow the same null rule, with key 0 and no flags.
        String __idCashAcc_ID = entity.getCashAcc_ID();
        int __idCash_ID = __idCashAcc_ID != null ? __ID_CashAcc_ID: 0;
        String __idStore_ID = entity.getStore_ID();
        int __idStore = __idStore_ID != null ? __ID_Store_ID: 0;
        String __idCur_ID = entity.getCur_ID();
        int __idCur = __idCur_ID != null ? __ID_Cur_ID: 0;
        String __idDebitCostCenter_ID = entity.getDebitCostCenter_ID();
        int __idDebitCostCenter = __idDebitCostCenter_ID != null ? __ID_DebitCostCenter_ID: 0;

        collect400000(cursor, 0, 0,  __idCash_ID, __idCash_ID != 0 ? __idCashAcc_ID: null, __idStore, __idStore != 0 ? __idStore_ID: null,__idCur, __idCur != 0 ? __idCur_ID: null,
        __idDebitCostCenter, __idDebitCostCenter != 0 ? __idDebitCostCenter_ID: null);

        String __idCreditCostCenter_ID = entity.getCreditCostCenter_ID();
        int __idCreditCostCenter = __idCreditCostCenter_ID != null ? __ID_CreditCostCenter_ID: 0;
        String __idSalesman_ID = entity.getSalesman_ID();
        int __idSalesman = __idSalesman_ID != null ? __ID_Salesman_ID: 0;
        String __idBillAcc_ID = entity.getBillAcc_ID();
        int __idBillAcc = __idBillAcc_ID != null ? __ID_BillAcc_ID: 0;
        String __idDiscAcc_ID = entity.getDiscAcc_ID();
        int __idDiscAcc = __idDiscAcc_ID != null ? __ID_DiscAcc_ID: 0;

        collect400000(cursor, 0, 0,  __idCreditCostCenter, __idCreditCostCenter != 0 ? __idCreditCostCenter_ID: null, __idSalesman, __idSalesman != 0 ? __idSalesman_ID: null,__idBillAcc, __idBillAcc != 0 ? __idBillAcc_ID: null,
                __idDiscAcc, __idDiscAcc != 0 ? __idDiscAcc_ID: null);

        String __idAddAcc_ID = entity.getAddAcc_ID();
        int __idAddAcc = __idAddAcc_ID != null ? __ID_AddAcc_ID: 0;
        String __idVATAcc_ID = entity.getVATAcc_ID();
        int __idVATAcc = __idVATAcc_ID != null ? __ID_VATAcc_ID: 0;
        String __idCostAcc_ID = entity.getCostAcc_ID();
        int __idCostAcc = __idCostAcc_ID != null ? __ID_CostAcc_ID: 0;
        String __idStockAcc_ID = entity.getStockAcc_ID();
        int __idStockAcc = __idStockAcc_ID != null ? __ID_StockAcc_ID: 0;

        collect400000(cursor, 0, 0,  __idAddAcc, __idAddAcc != 0 ? __idAddAcc_ID: null, __idVATAcc, __idVATAcc != 0 ? __idVATAcc_ID: null,__idCostAcc, __idCostAcc != 0 ? __idCostAcc_ID: null,
                    __idStockAcc, __idStockAcc != 0 ? __idStockAcc_ID: null);

        // Numeric values: Integer fields use id 0 when null, while primitives always go under
        // their real id.
        Integer Code = entity.getCode();
        int __id2 = Code != null ? __ID_Code : 0;
        Integer __idDefaultPrice_ID = entity.getDefaultPrice();
        int __idDefaultPrice = __idDefaultPrice_ID != null ? __ID_DefaultPrice: 0;
        Integer __idBillPayType_ID = entity.getBillPayType();
        int __idBillPayType = __idBillPayType_ID != null ? __ID_BillPayType: 0;

        // Code and DefaultPrice are unboxed only when their id is nonzero, so a null never reaches
        // intValue or auto-unboxing; for example, a null DefaultPrice gives id 0 and value 0 and
        // stays unset.
        collect004000(cursor, 0, 0, __id2, __id2!=0?Code.intValue():0, __ID_OptHandleVAT, entity.getOptHandleVAT(),
                __ID_OptHandleVATBillItemsValueOnly, entity.getOptHandleVATBillItemsValueOnly(), __idDefaultPrice, __idDefaultPrice != 0 ? __idDefaultPrice_ID: 0);
        // Last batch: booleans go as 1 or 0, the fourth slot is unused (id 0), and the entity's
        // Mobile_ID is passed as the key; with key 0 the store assigns a new one, otherwise the
        // record with that key is replaced.
        long __assignedId = collect004000(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                __idBillPayType, __idBillPayType != 0 ? __idBillPayType_ID: 0, __ID_OptHandleTTC, entity.isOptHandleTTC() ? 1 : 0,
                __ID_OptHandelBonusVAT, entity.isOptHandelBonusVAT() ? 1 : 0, 0, 0);
        // Writes the returned key back, so later puts of the same object update the record instead
        // of inserting a new one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * Referenced by BillType_.__CURSOR_FACTORY; the store calls createCursor whenever it needs a
     * BillType cursor for a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<BillType> {
        @Override
        public Cursor<BillType> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BillTypeCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
