/*
 * Writes Mat objects into the ObjectBox store. put reads each property through Mat's getters and
 * passes them to the native cursor in five collect calls. The first call carries PUT_FLAG_FIRST.
 * The last call carries the entity's Mobile_ID and PUT_FLAG_COMPLETE, and its return value, the
 * assigned id, is written back into the entity. Property ids come from Mat_, and a slot whose id
 * is passed as 0 is not written, which is how null values are skipped.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MatCursor extends Cursor<Mat> {
    @Internal
    static final class Factory implements CursorFactory<Mat> {
        @Override
        public Cursor<Mat> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MatCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Mat_.MatIdGetter ID_GETTER = Mat_.__ID_GETTER;

    private static final int __ID_ID = Mat_.ID.id;
    private static final int __ID_NameA = Mat_.NameA.id;
    private static final int __ID_NameE = Mat_.NameE.id;
    private static final int __ID_DefaultUnit = Mat_.DefaultUnit.id;
    private static final int __ID_U1NameA = Mat_.U1NameA.id;
    private static final int __ID_U1NameE = Mat_.U1NameE.id;
    private static final int __ID_U1Price1 = Mat_.U1Price1.id;
    private static final int __ID_U2NameA = Mat_.U2NameA.id;
    private static final int __ID_U2NameE = Mat_.U2NameE.id;
    private static final int __ID_U2Price1 = Mat_.U2Price1.id;
    private static final int __ID_U3NameA = Mat_.U3NameA.id;
    private static final int __ID_U3NameE = Mat_.U3NameE.id;
    private static final int __ID_U3Price1 = Mat_.U3Price1.id;
    private static final int __ID_Image = Mat_.Image.id;
    private static final int __ID_VAT = Mat_.VAT.id;
    private static final int __ID_AddRate = Mat_.AddRate.id;

    public MatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Mat_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Mat entity) {
        // Delegates to Mat_'s id getter. By ObjectBox convention, an id of 0 marks an object that
        // has not been stored yet.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Mat in the database and writes the assigned ID back to it.
     */
    @Override
    public final long put(Mat entity) {
        String ID = entity.getID();
        // A reference property is written only when it is non-null, because an id of 0 leaves its
        // slot empty. NameA and NameE are read through getters that turn null into "", so their
        // ids are never 0.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        String U1NameA = entity.getU1NameA();
        int __id5 = U1NameA != null ? __ID_U1NameA : 0;
        byte[] Image = entity.getImage();
        int __id14 = Image != null ? __ID_Image : 0;

        // The first call of a put must carry PUT_FLAG_FIRST. The calls between it and the final
        // one pass 0 as both the id and the flags.
        collect430000(cursor, 0, PUT_FLAG_FIRST, __id1, ID, __id2, NameA, __id3, NameE, __id5, U1NameA,
                __id14, Image, 0, null, 0, null);

        String U1NameE = entity.getU1NameE();
        int __id6 = U1NameE != null ? __ID_U1NameE : 0;
        String U2NameA = entity.getU2NameA();
        int __id8 = U2NameA != null ? __ID_U2NameA : 0;
        String U2NameE = entity.getU2NameE();
        int __id9 = U2NameE != null ? __ID_U2NameE : 0;
        String U3NameA = entity.getU3NameA();
        int __id11 = U3NameA != null ? __ID_U3NameA : 0;

        collect400000(cursor, 0, 0, __id6, U1NameE, __id8, U2NameA, __id9, U2NameE, __id11,
                U3NameA);

        String U3NameE = entity.getU3NameE();
        int __id12 = U3NameE != null ? __ID_U3NameE : 0;

        // Primitive properties such as DefaultUnit and the prices always get their real ids, so
        // their values, including 0, are always written.
        collect313311(cursor, 0, 0, __id12, U3NameE, 0, null, 0, null, 0, null,
                __ID_DefaultUnit, entity.getDefaultUnit(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, __ID_U1Price1, entity.getU1Price1());
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_U2Price1, entity.getU2Price1(),
                __ID_U3Price1, entity.getU3Price1(),
                __ID_VAT, entity.getVAT());

        Double AddRate = entity.getAddRate();
        // AddRate is unboxed only when it is non-null. Otherwise both its id and its value go as
        // 0, which leaves it unset.
        int __id16 = AddRate != null ? __ID_AddRate : 0;

        // This closing call passes Mobile_ID: a value of 0 inserts a new object, and a nonzero
        // value replaces the object with that id. PUT_FLAG_COMPLETE ends the put, and the call
        // returns the assigned id.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, __id16, __id16 != 0 ? AddRate.doubleValue() : 0);
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }
}
