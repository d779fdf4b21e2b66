/*
 * Writes rstVisit objects into an ObjectBox native cursor. put reads each property and pairs it
 * with its cached property id, passing 0 as the id when a value is null so that the property is
 * left out. The values go through a fixed series of collect calls: the first is flagged
 * PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE, carries Mobile_ID and returns the
 * assigned key. That key is written back to the entity, the box store is attached, and the two
 * lists are handed on to checkApplyToManyToDb. The Factory lets the library create this cursor
 * inside a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class rstVisitCursor extends Cursor<rstVisit> {
    private static final rstVisit_.rstVisitIdGetter ID_GETTER = rstVisit_.__ID_GETTER;

    /**
     * Property ids are read once from rstVisit_ so each put reuses them; they must match the
     * metadata rstVisit_ declares.
     */
    private final static int __ID_ID = rstVisit_.ID.id;
    private final static int __ID_AgentAcc_ID = rstVisit_.AgentAcc_ID.id;
    private final static int __ID_rstSection_ID = rstVisit_.rstSection_ID.id;
    private final static int __ID_rstVisitType_ID = rstVisit_.rstVisitType_ID.id;
    private final static int __ID_Mr = rstVisit_.Mr.id;
    private final static int __ID_StartRequestDateTime = rstVisit_.StartRequestDateTime.id;
    private final static int __ID_StartRequestRemarks = rstVisit_.StartRequestRemarks.id;
    private final static int __ID_EndRequestRemarks = rstVisit_.EndRequestRemarks.id;
    private final static int __ID_EndRequestDateTime = rstVisit_.EndRequestDateTime.id;
    private final static int __ID_StartReserve = rstVisit_.StartReserve.id;
    private final static int __ID_EndReserve = rstVisit_.EndReserve.id;
    private final static int __ID_ReserveRemarks = rstVisit_.ReserveRemarks.id;
    private final static int __ID_StartDateTime = rstVisit_.StartDateTime.id;
    private final static int __ID_EndDateTime = rstVisit_.EndDateTime.id;
    private final static int __ID_Code = rstVisit_.Code.id;
    private final static int __ID_Code2 = rstVisit_.Code2.id;
    private final static int __ID_Remarks = rstVisit_.Remarks.id;
    private final static int __ID_PersonNo = rstVisit_.PersonNo.id;
    private final static int __ID_Type = rstVisit_.Type.id;
    private final static int __ID_SeLevel = rstVisit_.SeLevel.id;
    private final static int __ID_TimeStamp = rstVisit_.TimeStamp.id;
    private final static int __ID_Edit = rstVisit_.Edit.id;


    public rstVisitCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstVisit_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(rstVisit entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(rstVisit entity) {
        // Each pair follows the same rule: the id stays 0 when the value is null, which tells the
        // collect call to skip that slot.
        int __id8 = 0;
        String ID = entity.getID();
        if (ID != null) {
            __id8 = __ID_ID;
        }
        int __id5 = 0;
        String AgentAcc_ID = entity.getAgentAcc_ID();
        if (AgentAcc_ID != null) {
            __id5 = __ID_AgentAcc_ID;
        }
        int __id6 = 0;
        String rstSection_ID = entity.getRstSection_ID();
        if (rstSection_ID != null) {
            __id6 = __ID_rstSection_ID;
        }
        int __id7 = 0;
        String     rstVisitType_ID = entity.getRstVisitType_ID();
        if (rstVisitType_ID != null) {
            __id7 = __ID_rstVisitType_ID;
        }

        // The first call opens the record with PUT_FLAG_FIRST and passes key 0, because the real
        // key only goes into the final call. It carries four string properties.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id8, ID,
                __id5, AgentAcc_ID,
                __id6, rstSection_ID, __id7, rstVisitType_ID);

        int __id9 = 0;
        String Mr = entity.getMr();
        if (Mr != null) {
            __id9 = __ID_Mr;
        }
        int __id10 = 0;
        String StartRequestRemarks = entity.getStartRequestRemarks();
        if (StartRequestRemarks != null) {
            __id10 = __ID_StartRequestRemarks;
        }
        int __id11 = 0;
        String EndRequestRemarks = entity.getEndRequestRemarks();
        if (EndRequestRemarks != null) {
            __id11 = __ID_EndRequestRemarks;
        }
        int __id13 = 0;
        String ReserveRemarks = entity.getReserveRemarks();
        if (ReserveRemarks != null) {
            __id13 = __ID_ReserveRemarks;
        }

        // This middle call has flags 0 and carries four more strings: Mr and the three remark
        // fields.
        collect400000(cursor, 0, 0,
                __id9, Mr, __id10, StartRequestRemarks, __id11, EndRequestRemarks, __id13, ReserveRemarks);


        String Code2 = entity.getCode2();
        int __id18 = Code2 != null ? __ID_Code2 : 0;
        String Remarks = entity.getRemarks();
        int __id19 = Remarks != null ? __ID_Remarks : 0;
        Long TimeStamp = entity.getTimeStamp();
        int __id27 = TimeStamp != null ? __ID_TimeStamp : 0;
        Date StartRequestDateTime = entity.getStartRequestDateTime();
        int __id14 = StartRequestDateTime != null ? __ID_StartRequestDateTime : 0;
        Date EndRequestDateTime = entity.getEndRequestDateTime();
        int __id15 = EndRequestDateTime != null ? __ID_EndRequestDateTime : 0;
        Integer Code = entity.getCode();
        int __id17 = Code != null ? __ID_Code : 0;

        // Fills two string slots and leaves two object slots empty with (0, null). The three long
        // slots take TimeStamp and the two request dates as getTime() milliseconds, and the three
        // int slots take Code, PersonNo and Type. PersonNo and Type are always written because
        // they are primitives. The trailing zeros leave the remaining numeric slots unused.
        collect313311(cursor, 0, 0,
                __id18, Code2, __id19, Remarks, 0, null, 0, null, __id27, __id27 != 0 ? TimeStamp : 0, __id14, __id14 != 0 ? StartRequestDateTime.getTime() : 0, __id15, __id15 != 0 ? EndRequestDateTime.getTime() : 0,
                __id17, __id17 != 0 ? Code : 0, __ID_PersonNo, entity.getPersonNo(), __ID_Type, entity.getType(),
                0, 0, 0, 0);

        Date StartReserve = entity.getStartReserve();
        int __id20 = StartReserve != null ? __ID_StartReserve : 0;
        Date EndReserve = entity.getEndReserve();
        int __id21 = EndReserve != null ? __ID_EndReserve : 0;
        Date StartDateTime = entity.getStartDateTime();
        int __id22 = StartDateTime != null ? __ID_StartDateTime : 0;

        // Leaves all object slots empty. The long slots take StartReserve, EndReserve and
        // StartDateTime as milliseconds, and the int slots take SeLevel and Edit, with Edit stored
        // as 1 for true and 0 for false.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __id20, __id20 != 0 ? StartReserve.getTime() : 0, __id21, __id21 != 0 ? EndReserve.getTime() : 0,
                __id22, __id22 != 0 ? StartDateTime.getTime() : 0,
                __ID_SeLevel, entity.getSeLevel(), __ID_Edit, entity.isEdit()? 1 : 0,
                0, 0,
                0, 0, 0, 0);

        Date EndDateTime = entity.getEndDateTime();
        int __id23 = EndDateTime != null ? __ID_EndDateTime : 0;

        // The closing call carries EndDateTime and the entity's Mobile_ID. Under ObjectBox, an id
        // of 0 asks the store to assign a new key, and the call returns the key actually used.
        long __assignedId = collect004000(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                __id23, __id23 != 0 ? EndDateTime.getTime() : 0,
                0, 0, 0, 0, 0, 0);
        // Writing the key back makes a later put of the same object update its row instead of
        // inserting a new one.
        entity.setMobile_ID(__assignedId);


        attachEntity(entity);
        // Runs after the key is assigned, so the related rstTableAction and PosHead entries can
        // refer to the saved visit.
        checkApplyToManyToDb(entity.getRstTableActions(), rstTableAction.class);
        checkApplyToManyToDb(entity.getPosHeads(), PosHead.class);
        return __assignedId;
    }

    private void attachEntity(rstVisit entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<rstVisit> {
        @Override
        public Cursor<rstVisit> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new rstVisitCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
