/*
 * Describes Acc to ObjectBox: the entity's name and id, one Property per field, which property is
 * the key, how to read that key and how to create cursors. AccCursor takes its property ids from
 * the Property fields here, and the EntityInfo methods just return the static constants, so every
 * caller shares the same objects.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Acc_ implements EntityInfo<Acc> {
    public static final String __DB_NAME = "Acc";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "Acc";
    public static final Class<Acc> __ENTITY_CLASS = Acc.class;

    /**
     * Static fields initialize in text order. __INSTANCE must come before the Property fields
     * because each Property is built with a reference to it.
     */
    public static final CursorFactory<Acc> __CURSOR_FACTORY = new AccCursor.Factory();
    @Internal
    static final AccIdGetter __ID_GETTER = new AccIdGetter();
    public final static Acc_ __INSTANCE = new Acc_();
    /**
     * The extra true argument marks Mobile_ID as the id property, matching __ID_PROPERTY below.
     */
    public final static Property<Acc> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is the
     * property id AccCursor sends with its value. For example, NameE is position 3 with id 4.
     */
    public final static Property<Acc> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<Acc> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");
    public final static Property<Acc> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");
    public final static Property<Acc> Code = new Property<>(__INSTANCE, 4, 5, String.class, "Code");
    public final static Property<Acc> ParentAcc_ID = new Property<>(__INSTANCE, 5, 6, String.class, "ParentAcc_ID");
    public final static Property<Acc> childs = new Property<>(__INSTANCE, 6, 7, int.class, "childs");
    public final static Property<Acc> Root = new Property<>(__INSTANCE, 7, 8, boolean.class, "Root");

    /**
     * Listed in the same order as the position numbers 0 through 7 given to each Property.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            NameA,
            NameE,
            Code,
            ParentAcc_ID,
            childs,
            Root
    };

    public final static Property __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Acc> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Acc>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Acc> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Acc> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Acc> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class AccIdGetter implements IdGetter<Acc> {
        @Override
        public long getId(Acc object) {
            return object.getMobile_ID();
        }
    }

}
