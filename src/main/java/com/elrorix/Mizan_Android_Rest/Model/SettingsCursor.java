/*
 * ObjectBox cursor that writes Settings objects. put sends the first four strings in one native
 * call. It then sends User_ID and the Default flag, plus the current Mobile_ID, in a second call
 * that returns the assigned id. That id is copied back onto the entity. Property ids are read from
 * Settings_, and the nested Factory is the CursorFactory that Settings_ exposes.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SettingsCursor extends Cursor<Settings> {
    private final static Settings_.SettingsIdGetter ID_GETTER = Settings_.__ID_GETTER;


    private final static int __ID_ID = Settings_.ID.id;
    private final static int __ID_Name = Settings_.Name.id;
    private final static int __ID_Value = Settings_.Value.id;
    private final static int __ID_Code = Settings_.Code.id;
    private final static int __ID_User_ID = Settings_.User_ID.id;
    private final static int __ID_Default = Settings_.Default.id;

    public SettingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Settings_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Settings entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Settings entity) {
        String ID = entity.getID();
        // Id 0 in place of the property id for a null string keeps that value from being written
        // as this property.
        int __id1 = ID != null ? __ID_ID : 0;
        String Name = entity.getName();
        int __id2 = Name != null ? __ID_Name : 0;
        String Value = entity.getValue();
        int __id3 = Value != null ? __ID_Value : 0;
        String Code = entity.getCode();
        int __id4 = Code != null ? __ID_Code : 0;

        // flag 1: first chunk of a multi-part put
        collect400000(cursor, 0, 1, __id1, ID, __id2, Name, __id3, Value, __id4, Code);
        // Read only after the first call because that call has four string slots, so the fifth
        // string goes into the second call's first string slot.
        String User_ID = entity.getUser_ID();
        int __id5 = User_ID != null ? __ID_User_ID : 0;

        // flag 2: completing chunk, returns the assigned id
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), 2,
                __id5, User_ID, 0, null, 0, null, 0, null,
                __ID_Default, entity.isDefault() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0);
        // Keeps the object's Mobile_ID, which getId returns, equal to the id the store assigned.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Settings> {
        @Override
        public Cursor<Settings> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SettingsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
