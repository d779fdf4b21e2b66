/*
 * Writes rstSection objects into the ObjectBox store. Property slot ids are read once from the
 * rstSection_ metadata. put packs the entity's fields into one native collect call and stores the
 * returned id back on the entity. The nested Factory is how the store builds one cursor for each
 * transaction, and getId reads the same Mobile_ID that the store assigns.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not modify manually
 */
public final class rstSectionCursor extends Cursor<rstSection> {
    /**
     * Shares the metadata's id getter, so getId and the store agree that Mobile_ID is the key.
     */
    private final static rstSection_.rstSectionIdGetter ID_GETTER = rstSection_.__ID_GETTER;


    private final static int __ID_ID = rstSection_.ID.id;
    private final static int __ID_Code = rstSection_.Code.id;
    private final static int __ID_NameA = rstSection_.NameA.id;
    private final static int __ID_NameE = rstSection_.NameE.id;
    private final static int __ID_SizeTable = rstSection_.SizeTable.id;


    public rstSectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstSection_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(rstSection entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (the value of the ID property for the object) to use to attach relations to this object.
     */
    @Override
    public final long put(rstSection entity) {
        // A slot id of 0 tells the native call to skip that slot, so a null string keeps id 0 and
        // its property is left unset instead of being written.
        int __id18 = 0;
        int __id15 = 0;
        int __id16 = 0;
        String ID = entity.getID();
        __id18 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        __id15 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        __id16 = NameE != null ? __ID_NameE : 0;

        // Flags 3 mark this call as both the first and the last of the put. Slots run in this
        // order: three strings, one byte array, three longs, three ints, a float and a double.
        // Code goes in the first long slot and SizeTable in the float slot, and unused slots carry
        // id 0. A Mobile_ID of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 3,
                __id18, ID,
                __id15, NameA,
                __id16, NameE,
                0, null,
                __ID_Code, entity.getCode(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_SizeTable, entity.getSizeTable(),
                0, 0);
        // Writing the id back makes a later put of the same object update that row instead of
        // inserting another one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<rstSection> {
        @Override
        public Cursor<rstSection> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new rstSectionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
