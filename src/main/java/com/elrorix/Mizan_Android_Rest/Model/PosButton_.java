/*
 * Describes PosButton to ObjectBox: entity id 9, sixteen persisted properties, Mobile_ID as the
 * key, and the factory for PosButtonCursor. PosButtonCursor copies the property ids from here into
 * its own constants, so the two classes have to agree. PosButton's transient fields have no
 * Property here. __INSTANCE is built before the Property fields that take it, because static
 * fields initialize in source order.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosButton". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosButton_ implements EntityInfo<PosButton> {

    public static final String __ENTITY_NAME = "PosButton";
    public static final int __ENTITY_ID = 9;
    public static final String __DB_NAME = "PosButton";
    public static final Class<PosButton> __ENTITY_CLASS = PosButton.class;

    public static final CursorFactory<PosButton> __CURSOR_FACTORY = new PosButtonCursor.Factory();

    @Internal
    static final PosButtonIdGetter __ID_GETTER = new PosButtonIdGetter();
    public final static PosButton_ __INSTANCE = new PosButton_();

    /**
     * The first number is the position in __ALL_PROPERTIES; the second is the property id the
     * cursor sends to collect.
     */
    public final static Property<PosButton> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public final static Property<PosButton> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<PosButton> PosButtonGroup_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosButtonGroup_ID");
    public final static Property<PosButton> Kind = new Property<>(__INSTANCE, 3, 4, int.class, "Kind");
    public final static Property<PosButton> Mat_ID = new Property<>(__INSTANCE, 4, 5, String.class, "Mat_ID");
    public final static Property<PosButton> Acc_ID = new Property<>(__INSTANCE, 5, 6, String.class, "Acc_ID");
    public final static Property<PosButton> SubPosButtonGroup_ID = new Property<>(__INSTANCE, 6, 7, String.class, "SubPosButtonGroup_ID");
    public final static Property<PosButton> NameA = new Property<>(__INSTANCE, 7, 8, String.class, "NameA");
    public final static Property<PosButton> NameE = new Property<>(__INSTANCE, 8, 9, String.class, "NameE");
    public final static Property<PosButton> Image = new Property<>(__INSTANCE, 9, 10, byte[].class, "Image");
    public final static Property<PosButton> Salesman_ID = new Property<>(__INSTANCE, 10, 11, String.class, "Salesman_ID");
    /**
     * Ordinal and id differ here: RowOrder has ordinal 11 but id 16, while quntity through unit
     * have ordinals 12 to 15 and ids 12 to 15. Changing an id would make the cursor write this
     * value to a different property slot. It is declared as a boxed Short so it can be null.
     */
    public final static Property<PosButton> RowOrder = new Property<>(__INSTANCE, 11, 16, Short.class, "RowOrder");
    public final static Property<PosButton> quntity = new Property<>(__INSTANCE, 12, 12, int.class, "quntity");
    public final static Property<PosButton> EditRemark = new Property<>(__INSTANCE, 13, 13, String.class, "EditRemark");
    public final static Property<PosButton> note = new Property<>(__INSTANCE, 14, 14, String.class, "note");
    public final static Property<PosButton> unit = new Property<>(__INSTANCE, 15, 15, int.class, "unit");

    /**
     * Array index equals the ordinal, so RowOrder sits at index 11 even though its id is 16.
     */
    public final static Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            PosButtonGroup_ID,
            Kind,
            Mat_ID,
            Acc_ID,
            SubPosButtonGroup_ID,
            NameA,
            NameE,
            Image,
            Salesman_ID,
            RowOrder,
            quntity,
            EditRemark,
            note,
            unit
    };

    /**
     * Mobile_ID is both ordinal 0 and the key, matching its isId flag.
     */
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
    public Class<PosButton> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosButton>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosButton> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosButton> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosButton> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class PosButtonIdGetter implements IdGetter<PosButton> {
        @Override
        public long getId(PosButton object) {
            // This is the same key PosButtonCursor returns from getId and writes back after put.
            return object.getMobile_ID();
        }
    }

}
