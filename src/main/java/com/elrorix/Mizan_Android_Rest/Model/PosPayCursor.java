/*
 * Writes PosPay objects into ObjectBox through three chained collect calls on one native cursor,
 * using property ids read from PosPay_. The first call opens the row with PUT_FLAG_FIRST, and the
 * middle call adds Remarks and Amount. The last call, keyed by Mobile_ID and flagged
 * PUT_FLAG_COMPLETE, commits the row and returns the id that put writes back onto the object.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PosPay".
 */
public final class PosPayCursor extends Cursor<PosPay> {

    private final static PosPay_.PosPayIdGetter ID_GETTER = PosPay_.__ID_GETTER;

    private final static int __ID_ID = PosPay_.ID.id;
    private final static int __ID_PosHead_ID = PosPay_.PosHead_ID.id;
    private final static int __ID_PosPayType_ID = PosPay_.PosPayType_ID.id;
    private final static int __ID_Amount = PosPay_.Amount.id;
    private final static int __ID_Cur_ID = PosPay_.Cur_ID.id;
    private final static int __ID_CurRate = PosPay_.CurRate.id;
    private final static int __ID_Remarks = PosPay_.Remarks.id;
    private final static int __ID_RefundAmount = PosPay_.RefundAmount.id;

    public PosPayCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosPay_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosPay entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosPay entity) {
        // Each String is paired with its property id only when non-null. An id of 0 makes the
        // native side skip the value, so nulls are omitted rather than stored.
        String ID = entity.getID();
        int __id = ID != null ? __ID_ID : 0;
        String PosHead_ID = entity.getPosHead_ID();
        int __id2 = PosHead_ID != null ? __ID_PosHead_ID : 0;
        String PosPayType_ID = entity.getPosPayType_ID();
        int __id3 = PosPayType_ID != null ? __ID_PosPayType_ID : 0;
        String Cur_ID = entity.getCur_ID();
        int __id4 = Cur_ID != null ? __ID_Cur_ID : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, ID, __id2, PosHead_ID, __id3, PosPayType_ID, __id4, Cur_ID);
        String Remarks = entity.getRemarks();
        int __id5 = Remarks != null ? __ID_Remarks : 0;
        // Only Remarks and Amount are sent here. Every other slot has id 0, including the long and
        // int slots this entity does not use.
        collect313311(cursor, 0, 0,
                __id5, Remarks, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f,
                __ID_Amount, entity.getAmount());
        // CurRate and RefundAmount fill two double slots, and the third slot is unused. A
        // Mobile_ID of 0 gets a new id assigned.
        long insertId = collect002033(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_CurRate, entity.getCurRate(), __ID_RefundAmount, entity.getRefundAmount(), 0, 0.0);
        // Keeps the object's key matched to the stored row, so the next put updates that row.
        entity.setMobile_ID(insertId);
        return insertId;
    }

    @Internal
    static final class Factory implements CursorFactory<PosPay> {
        @Override
        public Cursor<PosPay> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosPayCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
