/*
 * Writes rstTable objects into ObjectBox with a single native collect call. Slot ids come from the
 * rstTable_ metadata. put gathers the strings, Code, Person_Number and the Status number, and
 * writes the returned id back on the entity. Status passes through the entity's own
 * TableStatusConverter before it is stored, and the Factory builds one cursor per transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not modify manually
 */
public final class rstTableCursor extends Cursor<rstTable> {
    private final static rstTable_.rstTableIdGetter ID_GETTER = rstTable_.__ID_GETTER;


    private final static int __ID_ID = rstTable_.ID.id;
    private final static int __ID_Code = rstTable_.Code.id;
    private final static int __ID_Person_Number = rstTable_.Person_Number.id;
    private final static int __ID_rstSection_ID = rstTable_.rstSection_ID.id;
    private final static int __ID_rstVisit_ID = rstTable_.rstVisit_ID.id;
    private final static int __ID_Status = rstTable_.Status.id;


    public rstTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstTable_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(rstTable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (the value of the ID property for the object) to use to attach relations to this object.
     */
    @Override
    public final long put(rstTable entity) {
        // A slot id of 0 makes the native call skip that slot, so null strings are left unset.
        int __id3 = 0;
        int __id2 = 0;
        int __id4 = 0;
        String ID = entity.getID();
        __id3 = ID != null ? __ID_ID : 0;
        String rstSection_ID = entity.getRstSection_ID();
        __id2 = rstSection_ID != null ? __ID_rstSection_ID : 0;
        String rstVisit_ID = entity.getRstVisit_ID();
        __id4 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;

        Integer Code = entity.getCode();
        int __id1 = Code != null ? __ID_Code : 0;
        // getStatus turns a null status into Avaliable, so Status is not null here and its slot is
        // written.
        TableStatus Status = entity.getStatus();
        int __id5 = Status != null ? __ID_Status : 0;
        // Flags 3 mark a single complete put. Three strings come first, then an empty byte slot,
        // then Code, Person_Number and Status in the long slots. Code is stored only when it is
        // non-null, and Status is stored as its converter number. A Mobile_ID of 0 gets a new id.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 3,
                __id3, ID,
                __id2, rstSection_ID,
                __id4, rstVisit_ID,
                0, null,
                __id1, __id1 != 0 ? Code.intValue() : 0,
                __ID_Person_Number, entity.getPerson_Number(),
                __id5, __id5 != 0 ? StatusConverter.convertToDatabaseValue(Status).intValue() : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Storing the id on the entity makes the next put of the same object an update.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * One converter is created with each cursor. It has no fields, so reusing it across puts
     * carries no data from one put to the next.
     */
    private final rstTable.TableStatusConverter StatusConverter =
            new rstTable.TableStatusConverter();

    @Internal
    static final class Factory implements CursorFactory<rstTable> {
        @Override
        public Cursor<rstTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new rstTableCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
