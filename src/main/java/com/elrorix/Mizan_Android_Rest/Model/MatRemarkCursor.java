/*
 * Writes MatRemark objects into the ObjectBox store. All four stored values fit in one
 * collect313311 call, so put passes PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together with the
 * entity's Mobile_ID. It then writes the id the store returns back into the entity.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MatRemarkCursor extends Cursor<MatRemark> {
    @Internal
    static final class Factory implements CursorFactory<MatRemark> {
        @Override
        public Cursor<MatRemark> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MatRemarkCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final MatRemark_.MatRemarkIdGetter ID_GETTER = MatRemark_.__ID_GETTER;

    private static final int __ID_ID = MatRemark_.ID.id;
    private static final int __ID_Mat_id = MatRemark_.Mat_id.id;
    private static final int __ID_Remark = MatRemark_.Remark.id;
    private static final int __ID_RowOrder = MatRemark_.RowOrder.id;

    public MatRemarkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MatRemark_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MatRemark entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given MatRemark in the database and writes the assigned ID back to it.
     */
    @Override
    public final long put(MatRemark entity) {
        String ID = entity.getID();
        // A null string gets id 0 and is left unset. RowOrder is a primitive and is always
        // written, so a remark with order 0 stores 0.
        int __id1 = ID != null ? __ID_ID : 0;
        String Mat_id = entity.getMat_id();
        int __id2 = Mat_id != null ? __ID_Mat_id : 0;
        String Remark = entity.getRemark();
        int __id3 = Remark != null ? __ID_Remark : 0;

        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, ID, __id2, Mat_id,
                __id3, Remark, 0, null, __ID_RowOrder, entity.getRowOrder(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back means a later put of the same object replaces the stored
        // row instead of inserting another one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }
}
