/*
 * Writes Acc objects into the ObjectBox store. put sends the property values to two native collect
 * calls, keyed by the property ids declared in Acc_, and then copies the id the store returns into
 * the entity. getId reads the key through Acc_'s id getter, and Factory lets the store create a
 * cursor for Acc inside a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AccCursor extends Cursor<Acc> {
    private static final Acc_.AccIdGetter ID_GETTER = Acc_.__ID_GETTER;

    /**
     * Property ids copied from Acc_, so put tags each value with the same id the entity info
     * declares.
     */
    private final static int __ID_ID = Acc_.ID.id;
    private final static int __ID_NameA = Acc_.NameA.id;
    private final static int __ID_NameE = Acc_.NameE.id;
    private final static int __ID_Code = Acc_.Code.id;
    private final static int __ID_ParentAcc_ID = Acc_.ParentAcc_ID.id;
    private final static int __ID_childs = Acc_.childs.id;
    private final static int __ID_Root = Acc_.Root.id;

    public AccCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Acc_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Acc entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID assigned to the entity.
     */
    @Override
    public final long put(Acc entity) {
        String ID = entity.getID();
        // A null string is passed with property id 0 so that slot carries no property. For
        // example, a null NameE sends 0 instead of the NameE id, and that property is left unset.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        String Code = entity.getCode();
        int __id4 = Code != null ? __ID_Code : 0;
        // PUT_FLAG_FIRST opens the write with the four strings, and the second call closes it with
        // PUT_FLAG_COMPLETE and returns the id, so the two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, ID, __id2, NameA, __id3, NameE, __id4, Code);
        String ParentAcc_ID = entity.getParentAcc_ID();
        int __id5 = ParentAcc_ID != null ? __ID_ParentAcc_ID : 0;
        // The entity's current Mobile_ID is passed as the key. Root is sent as 1 or 0 because the
        // call takes numbers, and unused slots get id 0 with null or zero values.
        long id = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                __id5, ParentAcc_ID, 0, null, 0, null,
                0, null, __ID_childs, entity.getChilds(),
                __ID_Root, entity.isRoot() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the assigned id back means a later put of the same object updates it instead of
        // inserting a copy.
        entity.setMobile_ID(id);
        return id;
    }

    @Internal
    /* package */ static final class Factory implements CursorFactory<Acc> {
        @Override
        public Cursor<Acc> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AccCursor(tx, cursor, boxStore);
        }
    }
}
