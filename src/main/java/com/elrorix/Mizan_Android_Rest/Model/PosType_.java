/*
 * Describes PosType to ObjectBox: one Property per stored field, the id property, the entity name
 * and id, and the getter and cursor factory the store uses. PosTypeCursor reads its property ids
 * from the constants here, so this class and the cursor agree on where each value lives. All
 * getters return static constants shared through __INSTANCE.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PosType_ implements EntityInfo<PosType> {
    /**
     * Must come before the Property fields, which pass it as their owner, because static fields
     * initialize in textual order.
     */
    public static final PosType_ __INSTANCE = new PosType_();

    /**
     * Each Property takes its owner, an ordinal, a property id, the Java type and a name. Here the
     * pairs of ordinal and id run from 0 and 1 up to 7 and 8.
     */
    public static final Property<PosType> ID = new Property<>(__INSTANCE, 0, 1, String.class, "ID");
    public static final Property<PosType> NameA = new Property<>(__INSTANCE, 1, 2, String.class, "NameA");
    public static final Property<PosType> NameE = new Property<>(__INSTANCE, 2, 3, String.class, "NameE");

    public static final Property<PosType> OptCanBeInsertedInOfficialTaxLog = new Property<>(__INSTANCE, 3, 4, boolean.class, "OptCanBeInsertedInOfficialTaxLog");
    public static final Property<PosType> OptAutoInsertInOfficailTaxLogWhenSaving= new Property<>(__INSTANCE, 4, 5, boolean.class, "OptAutoInsertInOfficailTaxLogWhenSaving");
    public static final Property<PosType> OptAskBeforeAutoInsertInOfficialTaxLog= new Property<>(__INSTANCE, 5, 6, boolean.class, "OptAskBeforeAutoInsertInOfficialTaxLog");
    public static final Property<PosType> OptShowDialogWhenAutoInsertInOfficialTaxLog= new Property<>(__INSTANCE, 6, 7, boolean.class, "OptShowDialogWhenAutoInsertInOfficialTaxLog");
    public static final Property<PosType> OptDenyPrintingBeforeInsertInOfficialTaxLog= new Property<>(__INSTANCE, 7, 8, boolean.class, "OptDenyPrintingBeforeInsertInOfficialTaxLog");



    /**
     * Unlike in PosHeadExtraTax_, the id property comes last, at ordinal 8 and id 9. The true flag
     * marks it as the key, and the last argument gives its column name.
     */
    public static final Property<PosType> Mobile_ID = new Property<>(__INSTANCE, 8, 9, long.class, "Mobile_ID", true, "Mobile_ID");

    @Override
    public Property<PosType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<PosType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "PosType";

    static final class PosTypeIdGetter implements IdGetter<PosType> {
        @Override
        public long getId(PosType object) {
            // The store reads every PosType key through this call.
            return object.getMobile_ID();
        }
    }

    public static final Class<PosType> __ENTITY_CLASS = PosType.class;

    public static final String __ENTITY_NAME = "PosType";

    static final PosTypeIdGetter __ID_GETTER = new PosTypeIdGetter();

    public static final CursorFactory<PosType> __CURSOR_FACTORY = new PosTypeCursor.Factory();

    public static final int __ENTITY_ID = 19;

    /**
     * Kept in ordinal order with Mobile_ID last. It sits after all the Property fields, so none of
     * its entries is null.
     */
    public static final Property<PosType>[] __ALL_PROPERTIES = new Property[]{
            ID,
            NameA,
            NameE,
            OptCanBeInsertedInOfficialTaxLog,
            OptAutoInsertInOfficailTaxLogWhenSaving,
            OptAskBeforeAutoInsertInOfficialTaxLog,
            OptShowDialogWhenAutoInsertInOfficialTaxLog,
            OptDenyPrintingBeforeInsertInOfficialTaxLog,
            Mobile_ID
    };

    /**
     * Must follow the Mobile_ID declaration, or it would capture null during class initialization.
     */
    public static final Property<PosType> __ID_PROPERTY = Mobile_ID;
}
