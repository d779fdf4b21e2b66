/*
 * Writes rstTableAction objects into ObjectBox. Slot ids come from the rstTableAction_ metadata.
 * put spreads the entity's twelve non-key fields over two native collect calls and writes the
 * returned id back onto the entity. Factory builds a cursor for each transaction, and getId reads
 * Mobile_ID through the same getter the metadata exposes.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * CAUTION: Generated code; do not modify manually
 */
public final class rstTableActionCursor extends Cursor<rstTableAction> {
    private final static rstTableAction_.rstTableActionIdGetter ID_GETTER = rstTableAction_.__ID_GETTER;


    private final static int __ID_ID = rstTableAction_.ID.id;
    private final static int __ID_RowOrder = rstTableAction_.RowOrder.id;
    private final static int __ID_rstTable_ID = rstTableAction_.rstTable_ID.id;
    private final static int __ID_rstTableActionType_ID = rstTableAction_.rstTableActionType_ID.id;
    private final static int __ID_StartDateTime = rstTableAction_.StartDateTime.id;
    private final static int __ID_ActionDuration = rstTableAction_.ActionDuration.id;
    private final static int __ID_StartRemarks = rstTableAction_.StartRemarks.id;
    private final static int __ID_rstVisit_ID = rstTableAction_.rstVisit_ID.id;
    private final static int __ID_EndDateTime = rstTableAction_.EndDateTime.id;
    private final static int __ID_EndRemarks = rstTableAction_.EndRemarks.id;
    private final static int __ID_Remarks = rstTableAction_.Remarks.id;
    private final static int __ID_Code = rstTableAction_.Code.id;


    public rstTableActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstTableAction_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(rstTableAction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (the value of the ID property for the object) to use to attach relations to this object.
     */
    @Override
    public final long put(rstTableAction entity) {
        // Each nullable field keeps slot id 0 when its value is null, which tells the native call
        // to skip that slot.
        int __id22 = 0;
        int __id13 = 0;
        int __id23 = 0;
        String ID = entity.getID();
        __id22 = ID != null ? __ID_ID : 0;
        String rstTable_ID = entity.getRstTable_ID();
        __id13 = rstTable_ID != null ? __ID_rstTable_ID : 0;
        String rstTableActionType_ID = entity.getRstTableActionType_ID();
        __id23 = rstTableActionType_ID != null ? __ID_rstTableActionType_ID : 0;
        String StartRemarks = entity.getStartRemarks();
        int __id18 = StartRemarks != null ? __ID_StartRemarks : 0;

        // Dates are sent as Date.getTime milliseconds in long slots. A null date leaves both its
        // slot id and its value at 0, so nothing is written for it.
        long _startDateTime = 0;
        Date StartDateTime = entity.getStartDateTime();
        int __id7 = StartDateTime != null ? __ID_StartDateTime : 0;
        if (__id7 != 0) _startDateTime = StartDateTime.getTime();
        long _actionDuration = 0;
        Date ActionDuration = entity.getActionDuration();
        int __id9 = ActionDuration != null ? __ID_ActionDuration : 0;
        if (__id9 != 0) _actionDuration = ActionDuration.getTime();
        long _endDateTime = 0;
        Date EndDateTime = entity.getEndDateTime();
        int __id13A = EndDateTime != null ? __ID_EndDateTime : 0;
        if (__id13A != 0) _endDateTime = EndDateTime.getTime();

        int __id21 = 0;
        int __id5 = 0;
        int __id20 = 0;
        // Seven strings do not fit the three string slots of collect313311, so the first four go
        // here. This call is flagged first and given key 0; the real key is only supplied on the
        // closing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id22, ID,
                __id13, rstTable_ID,
                __id23, rstTableActionType_ID,
                __id18, StartRemarks
        );

        String rstVisit_ID = entity.getRstVisit_ID();
        __id21 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;
        String EndRemarks = entity.getEndRemarks();
        __id5 = EndRemarks != null ? __ID_EndRemarks : 0;
        String Remarks = entity.getRemarks();
        __id20 = Remarks != null ? __ID_Remarks : 0;

        Integer Code = entity.getCode();
        // A null Code keeps id 0 and value 0, so nothing is stored for it, and intValue is only
        // called when Code is present.
        int __id24 = Code != null ? __ID_Code : 0;
        // Flags 2 mark this as the closing call, and it returns the id. It carries the remaining
        // three strings, then the three dates in long slots, then RowOrder and Code in int slots;
        // the byte, float and double slots are unused. A Mobile_ID of 0 gets a new id from the
        // store.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 2,
                __id21, rstVisit_ID,
                __id5, EndRemarks,
                __id20, Remarks,
                0, null,
                __id7, _startDateTime,
                __id9, _actionDuration,
                __id13A, _endDateTime,
                __ID_RowOrder, entity.getRowOrder(),
                __id24, __id24 != 0 ? Code.intValue() : 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the id back lets a later put update this row instead of adding a new one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<rstTableAction> {
        @Override
        public Cursor<rstTableAction> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new rstTableActionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
