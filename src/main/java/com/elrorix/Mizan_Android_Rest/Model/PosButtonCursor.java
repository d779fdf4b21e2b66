/*
 * Writes PosButton objects into ObjectBox. put reads each field through the entity getters and
 * passes them to the native store in three chained collect calls. The first call opens the write,
 * and the last one completes it and returns the row key. A null String, byte array or Short is
 * sent with property id 0 so that slot is skipped; ints are sent as they are. The Factory is how
 * PosButton_ creates this cursor for a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PosButton".
 */
public final class PosButtonCursor extends Cursor<PosButton> {
    /**
     * Shared with PosButton_, so getId here reads Mobile_ID the same way the entity info does.
     */
    private static final PosButton_.PosButtonIdGetter ID_GETTER = PosButton_.__ID_GETTER;

    /**
     * Property ids cached from PosButton_ and passed to collect with each value. For example,
     * RowOrder resolves to 16 and quntity to 12.
     */
    private final static int __ID_ID = PosButton_.ID.id;
    private final static int __ID_PosButtonGroup_ID = PosButton_.PosButtonGroup_ID.id;
    private final static int __ID_Kind = PosButton_.Kind.id;
    private final static int __ID_Mat_ID = PosButton_.Mat_ID.id;
    private final static int __ID_Acc_ID = PosButton_.Acc_ID.id;
    private final static int __ID_SubPosButtonGroup_ID = PosButton_.SubPosButtonGroup_ID.id;
    private final static int __ID_NameA = PosButton_.NameA.id;
    private final static int __ID_NameE = PosButton_.NameE.id;
    private final static int __ID_Image = PosButton_.Image.id;
    private final static int __ID_Salesman_ID = PosButton_.Salesman_ID.id;
    private final static int __ID_RowOrder = PosButton_.RowOrder.id;
    private final static int __ID_quntity = PosButton_.quntity.id;
    private final static int __ID_EditRemark = PosButton_.EditRemark.id;
    private final static int __ID_note = PosButton_.note.id;
    private final static int __ID_unit = PosButton_.unit.id;


    public PosButtonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosButton_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosButton entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same as {@link #getId(PosButton)})
     */
    @Override
    public final long put(PosButton entity) {
        String ID = entity.getID();
        // Pairing a value with id 0 instead of its property id tells collect to ignore that slot.
        // This is how null strings and arrays are left unset.
        int __id = ID != null ? __ID_ID : 0;
        String PosButtonGroup_ID = entity.getPosButtonGroup_ID();
        int __id2 = PosButtonGroup_ID != null ? __ID_PosButtonGroup_ID : 0;
        String Mat_ID = entity.getMat_ID();
        int __id3 = Mat_ID != null ? __ID_Mat_ID : 0;
        String Acc_ID = entity.getAcc_ID();
        int __id4 = Acc_ID != null ? __ID_Acc_ID : 0;
        byte[] Image = entity.getImage();
        int __id12 = Image != null ? __ID_Image : 0;

        // Flag 1 marks the first of the three chained calls. The trailing 0/null pairs fill slots
        // this entity does not use.
        collect430000(cursor, 0, 1,
                __id, ID, __id2, PosButtonGroup_ID,
                __id3, Mat_ID, __id4, Acc_ID,
                __id12, Image, 0, null, 0, null);

        String SubPosButtonGroup_ID = entity.getSubPosButtonGroup_ID();
        int __id5 = SubPosButtonGroup_ID != null ? __ID_SubPosButtonGroup_ID : 0;
        String NameA = entity.getNameA();
        int __id6 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id7 = NameE != null ? __ID_NameE : 0;
        String Salesman_ID = entity.getSalesman_ID();
        int __id11 = Salesman_ID != null ? __ID_Salesman_ID : 0;

        // Flag 0 continues the same put with the remaining four strings.
        collect400000(cursor, 0, 0,
                __id5, SubPosButtonGroup_ID, __id6, NameA, __id7, NameE, __id11, Salesman_ID);

        String EditRemark = entity.getEditRemark();
        int __id13 = EditRemark != null ? __ID_EditRemark : 0;
        String note = entity.getNote();
        int __id14 = note != null ? __ID_note : 0;
        Short RowOrder = entity.getRowOrder();
        int __idRowOrder = RowOrder != null ? __ID_RowOrder : 0;

        // Flag 2 finishes the put. This call carries Mobile_ID, the last two strings and the ints
        // Kind, quntity and unit, and it returns the row key, which is a new one when Mobile_ID is
        // 0.
        long __id1 = collect313311(cursor, entity.getMobile_ID(), 2,
                __id13, EditRemark, __id14, note, 0, null, 0, null,
                __ID_Kind, entity.getKind(), __ID_quntity, entity.getQuntity(), __ID_unit, entity.getUnit(),
                __idRowOrder, __idRowOrder != 0 ? (int) RowOrder.shortValue() : 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Writing the key back makes a later put of the same object update that row. For example,
        // Mobile_ID 0 becomes 5, and the next put reuses 5.
        entity.setMobile_ID(__id1);
        return __id1;
    }

    /**
     * Referenced by PosButton_.__CURSOR_FACTORY. It builds a cursor bound to the given transaction
     * and native cursor handle.
     */
    @Internal
    static final class Factory implements CursorFactory<PosButton> {
        @Override
        public Cursor<PosButton> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PosButtonCursor(tx, cursor, boxStore);
        }
    }
}
