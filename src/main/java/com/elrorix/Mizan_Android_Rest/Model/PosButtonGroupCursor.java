/*
 * Writes PosButtonGroup objects to ObjectBox in a single native collect call, because the entity
 * has only four values besides the key: three strings and one byte array. Each null field is
 * paired with property id 0 so the store skips it. The key the store returns is written back into
 * the entity.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PosButtonGroup".
 */
public final class PosButtonGroupCursor extends Cursor<PosButtonGroup> {
    private static final PosButtonGroup_.PosButtonGroupIdGetter ID_GETTER = PosButtonGroup_.__ID_GETTER;
    private final static int __ID_ID = PosButtonGroup_.ID.id;
    private final static int __ID_NameA = PosButtonGroup_.NameA.id;
    private final static int __ID_NameE = PosButtonGroup_.NameE.id;
    private final static int __ID_Image = PosButtonGroup_.Image.id;

    public PosButtonGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosButtonGroup_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosButtonGroup entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same as {@link #getId(PosButtonGroup)})
     */
    @Override
    public final long put(PosButtonGroup entity) {
        String ID = entity.getID();
        // A property id of 0 makes collect skip the slot, so a null String or array is left unset
        // instead of being written.
        int __id = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        byte[] Image = entity.getImage();
        int __id12 = Image != null ? __ID_Image : 0;

        // Flag 3 marks a call that is both the first and the last, so no follow-up call is needed.
        // The trailing zero pairs are unused numeric slots. With Mobile_ID 0 the store assigns a
        // new key; otherwise it overwrites that row.
        long __id1 = collect313311(cursor, entity.getMobile_ID(), 3,
                __id, ID, __id2, NameA, __id3, NameE, __id12, Image,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Stored back so later puts of the same object update the row instead of inserting a new
        // one.
        entity.setMobile_ID(__id1);
        return __id1;
    }

    @Internal
    static final class Factory implements CursorFactory<PosButtonGroup> {
        @Override
        public Cursor<PosButtonGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PosButtonGroupCursor(tx, cursor, boxStore);
        }
    }
}
