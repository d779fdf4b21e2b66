/*
 * Writes PosHead objects into an ObjectBox store. put reads each property through PosHead's
 * getters and passes them to the native cursor in several collect calls, each with a fixed set of
 * typed slots. A slot whose property id is 0 is not written, which is how null values and unused
 * slots are left out. The last call carries Mobile_ID and returns the id the store used. That id
 * is written back into the entity before the store is attached and the item and payment lists are
 * handled. Factory lets the store create one of these cursors for a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "PosHead".
 * 
 */
public final class PosHeadCursor extends Cursor<PosHead> {
    /**
     * getId reads the key through PosHead_'s getter, so the same id rule serves reads and puts.
     */
    private static final PosHead_.PosHeadIdGetter ID_GETTER = PosHead_.__ID_GETTER;

    /**
     * Property ids are read once from PosHead_ and sent with each value, so the store knows which
     * property a slot fills.
     */
    private static final int __ID_ID = PosHead_.ID.id;
    private static final int __ID_PosType_ID = PosHead_.PosType_ID.id;
    private static final int __ID_PosSession_ID = PosHead_.PosSession_ID.id;
    private static final int __ID_Code = PosHead_.Code.id;
    private static final int __ID_DateTime = PosHead_.DateTime.id;
    private static final int __ID_AgentAcc_ID = PosHead_.AgentAcc_ID.id;
    private static final int __ID_Mr = PosHead_.Mr.id;
    private static final int __ID_BillAcc_ID = PosHead_.BillAcc_ID.id;
    private static final int __ID_Store_ID = PosHead_.Store_ID.id;
    private static final int __ID_Cur_ID = PosHead_.Cur_ID.id;
    private static final int __ID_CurRate = PosHead_.CurRate.id;
    private static final int __ID_BillPayType = PosHead_.BillPayType.id;
    private static final int __ID_DiscRate = PosHead_.DiscRate.id;
    private static final int __ID_DiscValue = PosHead_.DiscValue.id;
    private static final int __ID_DiscUsed = PosHead_.DiscUsed.id;
    private static final int __ID_Salesman_ID = PosHead_.Salesman_ID.id;
    private static final int __ID_Remarks = PosHead_.Remarks.id;
    private static final int __ID_Total = PosHead_.Total.id;
    private static final int __ID_ItemsDisc = PosHead_.ItemsDisc.id;
    private static final int __ID_DebitCostCenter_ID = PosHead_.DebitCostCenter_ID.id;
    private static final int __ID_CreditCostCenter_ID = PosHead_.CreditCostCenter_ID.id;
    private static final int __ID_SeLevel = PosHead_.SeLevel.id;
    private static final int __ID_OnHold = PosHead_.OnHold.id;
    private static final int __ID_Descr = PosHead_.Descr.id;
    private static final int __ID_rstVisit_ID = PosHead_.rstVisit_ID.id;
    private static final int __ID_TimeStamp = PosHead_.TimeStamp.id;
    private static final int __ID_AddRate = PosHead_.AddRate.id;
    private static final int __ID_AddValue = PosHead_.AddValue.id;
    private static final int __ID_AddUsed = PosHead_.AddUsed.id;
    private static final int __ID_ItemsAdd = PosHead_.ItemsAdd.id;
    private static final int __ID_TryToCloseRelatedrstVisit = PosHead_.TryToCloseRelatedrstVisit.id;

    public PosHeadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosHead_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosHead entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PosHead entity) {
        String ID = entity.getID();
        // A null string gets id 0, so its slot is skipped and the property is left unset.
        int __id1 = ID != null ? __ID_ID : 0;
        String PosType_ID = entity.getPosType_ID();
        int __id2 = PosType_ID != null ? __ID_PosType_ID : 0;
        String PosSession_ID = entity.getPosSession_ID();
        int __id3 = PosSession_ID != null ? __ID_PosSession_ID : 0;
        String AgentAcc_ID = entity.getAgentAcc_ID();
        int __id6 = AgentAcc_ID != null ? __ID_AgentAcc_ID : 0;

        // The first batch is sent with flag 1 and the final one with flag 2, bracketing one
        // object's put; the calls in between pass 0 and must stay between them.
        collect400000(cursor, 0, 1,
                __id1, ID, __id2, PosType_ID, __id3, PosSession_ID, __id6, AgentAcc_ID);

        String Mr = entity.getMr();
        int __id7 = Mr != null ? __ID_Mr : 0;
        String BillAcc_ID = entity.getBillAcc_ID();
        int __id8 = BillAcc_ID != null ? __ID_BillAcc_ID : 0;
        String Store_ID = entity.getStore_ID();
        int __id9 = Store_ID != null ? __ID_Store_ID : 0;
        String Cur_ID = entity.getCur_ID();
        int __id10 = Cur_ID != null ? __ID_Cur_ID : 0;

        collect400000(cursor, 0, 0,
                __id7, Mr, __id8, BillAcc_ID, __id9, Store_ID, __id10, Cur_ID);

        String Salesman_ID = entity.getSalesman_ID();
        int __id16 = Salesman_ID != null ? __ID_Salesman_ID : 0;
        String Remarks = entity.getRemarks();
        int __id17 = Remarks != null ? __ID_Remarks : 0;
        String DebitCostCenter_ID = entity.getDebitCostCenter_ID();
        int __id20 = DebitCostCenter_ID != null ? __ID_DebitCostCenter_ID : 0;
        String CreditCostCenter_ID = entity.getCreditCostCenter_ID();
        int __id21 = CreditCostCenter_ID != null ? __ID_CreditCostCenter_ID : 0;

        collect400000(cursor, 0, 0,
                __id16, Salesman_ID, __id17, Remarks, __id20, DebitCostCenter_ID, __id21, CreditCostCenter_ID);

        String Descr = entity.getDescr();
        int __id24 = Descr != null ? __ID_Descr : 0;
        String rstVisit_ID = entity.getRstVisit_ID();
        int __id25 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;
        Long TimeStamp = entity.getTimeStamp();
        int __id26 = TimeStamp != null ? __ID_TimeStamp : 0;
        Date DateTime = entity.getDateTime();
        // The date is stored as epoch milliseconds via getTime; checking __id5 first keeps getTime
        // from being called on a null date.
        int __id5 = DateTime != null ? __ID_DateTime : 0;
        Integer Code = entity.getCode();
        int __id4 = Code != null ? __ID_Code : 0;
        Double CurRate = entity.getCurRate();
        int __id11 = CurRate != null ? __ID_CurRate : 0;

        // Each collect call has a fixed argument list, so unused string, byte-array and number
        // slots are filled with id 0 and null or 0 values.
        collect313311(cursor, 0, 0,
                __id24, Descr, __id25, rstVisit_ID, 0, null, 0, null, __id26, __id26 != 0 ? TimeStamp : 0, __id5, __id5 != 0 ? DateTime.getTime() : 0, __id4, __id4 != 0 ? Code : 0, __ID_BillPayType, entity.getBillPayType(), __ID_DiscUsed, entity.getDiscUsed(), __ID_AddUsed, entity.getAddUsed(),
                0, 0, __id11, __id11 != 0 ? CurRate : 0);

        // entity.getTotal() recomputes the total from the items, so the stored Total reflects the
        // items at this moment, not the last setTotal value; booleans go in as 1 or 0.
        collect002033(cursor, 0, 0,
                __ID_SeLevel, entity.getSeLevel(), __ID_OnHold, entity.isOnHold() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                __ID_DiscRate, entity.getDiscRate(), __ID_DiscValue, entity.getDiscValue(), __ID_Total, entity.getTotal());

        Double ItemsDisc = entity.getItemsDisc();
        int __id19 = ItemsDisc != null ? __ID_ItemsDisc : 0;

        collect002033(cursor, 0, 0,
                __ID_TryToCloseRelatedrstVisit, entity.isTryToCloseRelatedrstVisit() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                __id19, __id19 != 0 ? ItemsDisc : 0, __ID_AddRate, entity.getAddRate(), __ID_AddValue, entity.getAddValue());

        // Passes the current Mobile_ID: 0 makes the store assign a new id, while a nonzero value
        // writes over that object. The returned id is copied back, so later puts update the same
        // object.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 2,
                0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_ItemsAdd, entity.getItemsAdd());
        entity.setMobile_ID(__assignedId);

        // Comes after the id is written back, so the head has its final id and store when its item
        // and payment lists are processed.
        attachEntity(entity);
        checkApplyToManyToDb(entity.getPosItems(), PosItem.class);
        checkApplyToManyToDb(entity.getPosPays(), PosPay.class);
        return __assignedId;
    }
    private void attachEntity(PosHead entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<PosHead> {
        @Override
        public Cursor<PosHead> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosHeadCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
