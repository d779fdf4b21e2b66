/*
 * Describes PosButtonGroup to ObjectBox: entity id 10, its five properties in ordinal order,
 * Mobile_ID as the key, and the factory that builds PosButtonGroupCursor. The EntityInfo getters
 * only return these static fields. __INSTANCE is created before the Property fields because each
 * Property is constructed with it, and static fields initialize in source order.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosButtonGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosButtonGroup_ implements EntityInfo<PosButtonGroup> {

    public static final String __ENTITY_NAME = "PosButtonGroup";
    /**
     * Entity ids have to be distinct across the model; Mat uses 7 and PosButton 9.
     */
    public static final int __ENTITY_ID = 10;
    public static final String __DB_NAME = "PosButtonGroup";
    public static final Class<PosButtonGroup> __ENTITY_CLASS = PosButtonGroup.class;

    /**
     * PosButtonGroupCursor reads its property ids from the Property fields below, so both classes
     * describe the same columns.
     */
    public static final CursorFactory<PosButtonGroup> __CURSOR_FACTORY = new PosButtonGroupCursor.Factory();

    @Internal
    static final PosButtonGroupIdGetter __ID_GETTER = new PosButtonGroupIdGetter();
    public final static PosButtonGroup_ __INSTANCE = new PosButtonGroup_();

    /**
     * Arguments are the owner, ordinal, property id, Java type and name. Here the ordinal and the
     * id differ by one, from 0 and 1 for Mobile_ID up to 4 and 5 for Image. The true flag marks
     * the key.
     */
    public final static Property<PosButtonGroup> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public final static Property<PosButtonGroup> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<PosButtonGroup> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");
    public final static Property<PosButtonGroup> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");
    public final static Property<PosButtonGroup> Image = new Property<>(__INSTANCE, 4, 5, byte[].class, "Image");

    /**
     * Each property's position in this array equals its ordinal.
     */
    public final static Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            NameA,
            NameE,
            Image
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
    public Class<PosButtonGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosButtonGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosButtonGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosButtonGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosButtonGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class PosButtonGroupIdGetter implements IdGetter<PosButtonGroup> {
        @Override
        public long getId(PosButtonGroup object) {
            // The key is the long Mobile_ID, which PosButtonGroupCursor.put sets after each save.
            return object.getMobile_ID();
        }
    }

}
