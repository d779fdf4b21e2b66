/*
 * Writes PosItem objects into ObjectBox's native store by splitting each object's fields across a
 * chain of collect calls on one native cursor. Property ids come from PosItem_ as static ints, so
 * this cursor knows the fields only through that metadata class. put opens the chain with
 * PUT_FLAG_FIRST, and only the last call, flagged PUT_FLAG_COMPLETE and given the object's
 * Mobile_ID, commits the row and returns its id. The nested Factory is what PosItem_ hands
 * ObjectBox to build a cursor for each transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "PosItem".
 */
public final class PosItemCursor extends Cursor<PosItem> {

    /**
     * Same getter instance that PosItem_ exposes, so id reads here and in the metadata class both
     * return Mobile_ID.
     */
    private final static PosItem_.PosItemIdGetter ID_GETTER = PosItem_.__ID_GETTER;

    /**
     * Numeric property ids copied once from PosItem_. The native collect calls match values
     * against these ids, not against the ordinal positions in PosItem_; for example Printed is
     * sent under id 30 and AddRate under 32.
     */
    private final static int __ID_ID = PosItem_.ID.id;
    private final static int __ID_PosHead_ID = PosItem_.PosHead_ID.id;
    private final static int __ID_Mat_ID = PosItem_.Mat_ID.id;
    private final static int __ID_Qty = PosItem_.Qty.id;
    private final static int __ID_UnitPrice = PosItem_.UnitPrice.id;
    private final static int __ID_Unit = PosItem_.Unit.id;
    private final static int __ID_BonusQty = PosItem_.BonusQty.id;
    private final static int __ID_DiscRate = PosItem_.DiscRate.id;
    private final static int __ID_FreeQty = PosItem_.FreeQty.id;
    private final static int __ID_VATRate = PosItem_.VATRate.id;
    private final static int __ID_VATValue = PosItem_.VATValue.id;
    private final static int __ID_Batch = PosItem_.Batch.id;
    private final static int __ID_ProductionDate = PosItem_.ProductionDate.id;
    private final static int __ID_ExpireDate = PosItem_.ExpireDate.id;
    private final static int __ID_Length = PosItem_.Length.id;
    private final static int __ID_Width = PosItem_.Width.id;
    private final static int __ID_Height = PosItem_.Height.id;
    private final static int __ID_Area = PosItem_.Area.id;
    private final static int __ID_TheSize = PosItem_.TheSize.id;
    private final static int __ID_MatCat_ID = PosItem_.MatCat_ID.id;
    private final static int __ID_MatColor_ID = PosItem_.MatColor_ID.id;
    private final static int __ID_MatMeasure_ID = PosItem_.MatMeasure_ID.id;
    private final static int __ID_FactoryCode = PosItem_.FactoryCode.id;
    private final static int __ID_Remarks = PosItem_.Remarks.id;
    private final static int __ID_RowOrder = PosItem_.RowOrder.id;
    private final static int __ID_Deleted = PosItem_.Deleted.id;
    private final static int __ID_SNo = PosItem_.SNo.id;
    private final static int __ID_Printed = PosItem_.Printed.id;
    private final static int __ID_AddRate = PosItem_.AddRate.id;

    /**
     * Reached through Factory; the native cursor handle and the transaction are owned by
     * ObjectBox, and this binds them to PosItem_'s metadata.
     */
    public PosItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosItem entity) {
        // Delegates to the shared getter, so the key is the long Mobile_ID, not the String ID.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosItem entity) {
        // Each nullable field is paired with its property id only when non-null, and an id of 0
        // tells the collect call to skip that slot. A null value is therefore left out of the row
        // rather than written; for example a null Batch makes __id4 0, and Batch is not stored.
        String ID = entity.getID();
        int __id = ID != null ? __ID_ID : 0;
        String PosHead_ID = entity.getPosHead_ID();
        int __id2 = PosHead_ID != null ? __ID_PosHead_ID : 0;
        String Mat_ID = entity.getMat_ID();
        int __id3 = Mat_ID != null ? __ID_Mat_ID : 0;
        String Batch = entity.getBatch();
        int __id4 = Batch != null ? __ID_Batch : 0;
        // PUT_FLAG_FIRST opens the batch, and every later call adds to the same pending row, so
        // this call must stay first.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, ID, __id2, PosHead_ID, __id3, Mat_ID, __id4, Batch);
        String MatCat_ID = entity.getMatCat_ID();
        int __id5 = MatCat_ID != null ? __ID_MatCat_ID : 0;
        String MatColor_ID = entity.getMatColor_ID();
        int __id6 = MatColor_ID != null ? __ID_MatColor_ID : 0;
        String MatMeasure_ID = entity.getMatMeasure_ID();
        int __id7 = MatMeasure_ID != null ? __ID_MatMeasure_ID : 0;
        String FactoryCode = entity.getFactoryCode();
        int __id8 = FactoryCode != null ? __ID_FactoryCode : 0;
        collect400000(cursor, 0, 0,
                __id5, MatCat_ID, __id6, MatColor_ID, __id7, MatMeasure_ID, __id8, FactoryCode);
        String Remarks = entity.getRemarks();
        int __id9 = Remarks != null ? __ID_Remarks : 0;
        String SNo = entity.getSNo();
        int __id10 = SNo != null ? __ID_SNo : 0;
        // Dates are stored as epoch milliseconds through getTime. getTime is called only when the
        // matching id is non-zero, so a null date is never dereferenced.
        Date ProductionDate = entity.getProductionDate();
        int __id11 = ProductionDate != null ? __ID_ProductionDate : 0;
        Date ExpireDate = entity.getExpireDate();
        int __id12 = ExpireDate != null ? __ID_ExpireDate : 0;
        // Slots in this call run strings, then an empty byte-array slot, then longs, ints, a float
        // and a double. The int Unit rides in a long slot, the booleans become 1 or 0 in int
        // slots, the unused float slot gets id 0, and Qty fills the double.
        collect313311(cursor, 0, 0,
                __id9, Remarks, __id10, SNo, 0, null, 0, null, __id11, __id11 != 0 ? ProductionDate.getTime() : 0, __id12, __id12 != 0 ? ExpireDate.getTime() : 0,
                __ID_Unit, entity.getUnit(), __ID_RowOrder, entity.getRowOrder(), __ID_Deleted, entity.isDeleted() ? 1 : 0, __ID_Printed, entity.isPrinted() ? 1 : 0,
                0, 0.0F, __ID_Qty, entity.getQty());
        // The ten leading zeros mark this call's non-double slots as unused, and only the three
        // id/double pairs at the end carry values. That is why the remaining doubles go three per
        // call across the next calls.
        collect002033(cursor, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_UnitPrice, entity.getUnitPrice(), __ID_BonusQty, entity.getBonusQty(), __ID_DiscRate, entity.getDiscRate());
        // VATValue is a boxed Double and may be null. It is unboxed only when __id13 is non-zero,
        // so a null value is omitted instead of throwing.
        Double VATValue = entity.getVATValue();
        int __id13 = VATValue != null ? __ID_VATValue : 0;
        collect002033(cursor, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_FreeQty, entity.getFreeQty(), __ID_VATRate, entity.getVATRate(), __id13, __id13 != 0 ? VATValue : 0);
        collect002033(cursor, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_Length, entity.getLength(), __ID_Width, entity.getWidth(), __ID_Height, entity.getHeight());
        // The final call passes the entity's Mobile_ID as the key together with PUT_FLAG_COMPLETE,
        // which commits the collected row. ObjectBox treats a key of 0 as a new object and returns
        // the id it assigns.
        long insertId = collect002033(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_Area, entity.getArea(), __ID_TheSize, entity.getTheSize(), __ID_AddRate, entity.getAddRate());
        // Writing the returned id back keeps the in-memory object in step with the stored row, so
        // a later put updates the row instead of inserting it again.
        entity.setMobile_ID(insertId);
        return insertId;
    }

    @Internal
    static final class Factory implements CursorFactory<PosItem> {
        @Override
        public Cursor<PosItem> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosItemCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
