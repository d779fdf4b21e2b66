/*
 * Writes PosHeadExtraTax objects into ObjectBox. put() sends the entity's non-null strings, its
 * row order and its two doubles through three native collect calls, then stores the id the
 * database returns into Mobile_ID. Property ids are read once from PosHeadExtraTax_ into static
 * fields, and Factory lets the box create a cursor for each transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for the "PosHeadExtraTax" entity.
 */
public final class PosHeadExtraTaxCursor extends Cursor<PosHeadExtraTax> {

    /**
     * Shared id reader, so getId reads Mobile_ID through the same code the entity info uses.
     */
    private final static PosHeadExtraTax_.PosHeadExtraTaxIdGetter ID_GETTER = PosHeadExtraTax_.__ID_GETTER;

    private final static int __ID_ID = PosHeadExtraTax_.ID.id;
    private final static int __ID_PosHead_ID = PosHeadExtraTax_.PosHead_ID.id;
    private final static int __ID_ExtraTaxType_ID = PosHeadExtraTax_.ExtraTaxType_ID.id;
    private final static int __ID_Value = PosHeadExtraTax_.Value.id;
    private final static int __ID_Cur_ID = PosHeadExtraTax_.Cur_ID.id;
    private final static int __ID_CurRate = PosHeadExtraTax_.CurRate.id;
    private final static int __ID_Remarks = PosHeadExtraTax_.Remarks.id;
    private final static int __ID_RowOrder = PosHeadExtraTax_.RowOrder.id;

    public PosHeadExtraTaxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosHeadExtraTax_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosHeadExtraTax entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box (its new ID if it's a new object).
     */
    @Override
    public final long put(PosHeadExtraTax entity) {
        // A property id of 0 tells the collect call to skip that slot, so a null string leaves the
        // property unset instead of writing an empty value. The same pattern repeats for each
        // string below.
        int __id1 = entity.getID()!=null? __ID_ID : 0;
        String PosHead_ID = entity.getPosHead_ID();
        int __id2 = PosHead_ID != null ? __ID_PosHead_ID : 0;
        String ExtraTaxType_ID = entity.getExtraTaxType_ID();
        int __id3 = ExtraTaxType_ID != null ? __ID_ExtraTaxType_ID : 0;
        String Cur_ID = entity.getCur_ID();
        int __id4 = Cur_ID != null ? __ID_Cur_ID : 0;

        // The first call carries the four strings ID, PosHead_ID, ExtraTaxType_ID and Cur_ID; the
        // flag 1 marks it as the start of a put that spans several calls.
        collect400000(cursor, 0, 1,
                __id1, entity.getID(), __id2, PosHead_ID, __id3, ExtraTaxType_ID, __id4, Cur_ID);

        String Remarks = entity.getRemarks();
        int __id5 = Remarks != null ? __ID_Remarks : 0;

        // A fifth string, Remarks, no longer fits in the first call, so it rides here. The int
        // RowOrder uses one of the long slots, and Value fills this call's only double slot.
        collect313311(cursor, 0, 0,
                __id5, Remarks, 0, null, 0, null, 0, null,
                __ID_RowOrder, entity.getRowOrder(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, __ID_Value, entity.getValue());

        // Each collect313311 call has a single double slot, so CurRate needs a third call. The
        // flag 2 completes the put, and a Mobile_ID of 0 makes ObjectBox assign a new id, which
        // this call returns.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 2,
                0, null, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, __ID_CurRate, entity.getCurRate());
        // Writes the assigned id back, so a later put of the same object updates that row instead
        // of inserting a new one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * Handed to the box through the entity info, so each transaction gets its own cursor bound to
     * its native handle.
     */
    static final class Factory implements CursorFactory<PosHeadExtraTax> {
        @Override
        public Cursor<PosHeadExtraTax> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosHeadExtraTaxCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
