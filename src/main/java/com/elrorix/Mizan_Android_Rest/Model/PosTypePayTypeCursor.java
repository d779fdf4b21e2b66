/*
 * ObjectBox cursor that writes PosTypePayType objects into the store. put makes two native calls:
 * the first carries the four string properties, and the second carries the boolean, int and double
 * properties plus the entity's current Mobile_ID. The id returned by the second call is written
 * back into the entity. getId and the property ids both come from PosTypePayType_, so the two
 * classes must agree on every id. The nested Factory is what PosTypePayType_ hands to ObjectBox
 * for building a cursor inside a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PosTypePayTypeCursor extends Cursor<PosTypePayType> {
    private final static PosTypePayType_.PosTypePayTypeIdGetter ID_GETTER = PosTypePayType_.__ID_GETTER;


    /**
     * Ids are the property ids from PosTypePayType_, not positions; for example Master is id 10
     * although it is the seventh property.
     */
    private final static int __ID_ID = PosTypePayType_.ID.id;
    private final static int __ID_NameA = PosTypePayType_.NameA.id;
    private final static int __ID_NameE = PosTypePayType_.NameE.id;
    private final static int __ID_Cur_Id = PosTypePayType_.Cur_Id.id;
    private final static int __ID_AllowReturn = PosTypePayType_.AllowReturn.id;
    private final static int __ID_Master = PosTypePayType_.Master.id;
    private final static int __ID_Rate = PosTypePayType_.Rate.id;
    private final static int __ID_RowOrder = PosTypePayType_.RowOrder.id;

    public PosTypePayTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosTypePayType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosTypePayType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosTypePayType entity) {
        String ID = entity.getID();
        // A null string is sent with id 0 instead of its property id, the same 0 used for the
        // empty slots in the second call, so that value is not written as that property.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        String Cur_Id = entity.getCur_Id();
        int __id4 = Cur_Id != null ? __ID_Cur_Id : 0;

        // flag 1: first chunk of a multi-part put
        collect400000(cursor, 0, 1, __id1, ID, __id2, NameA, __id3, NameE, __id4, Cur_Id);
        // flag 2: completing chunk, returns the assigned id
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_RowOrder, entity.getRowOrder(),
                __ID_AllowReturn, entity.isAllowReturn() ? 1 : 0,
                __ID_Master, entity.isMaster() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_Rate, entity.getRate());
        // Storing the returned id on the object keeps getMobile_ID, and thus getId, in line with
        // the row just written.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<PosTypePayType> {
        @Override
        public Cursor<PosTypePayType> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PosTypePayTypeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
