/*
 * Describes the PosHeadExtraTax entity to ObjectBox. It holds one Property per stored field, plus
 * the entity name, the numeric entity id, the id getter and the cursor factory that the store uses
 * to read and write rows. Every getter in the class returns a static constant, so all callers
 * share one fixed description through __INSTANCE.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PosHeadExtraTax_ implements EntityInfo<PosHeadExtraTax> {

    /**
     * Declared before the properties so that each Property constructor below receives a non-null
     * owner, because Java initializes static fields in textual order.
     */
    public static final PosHeadExtraTax_ __INSTANCE = new PosHeadExtraTax_();

    /**
     * The local primary key. The true flag marks it as the id property, with ordinal 0 and
     * property id 1, and the last argument names its stored column Mobile_ID.
     */
    public static final Property<PosHeadExtraTax> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public static final Property<PosHeadExtraTax> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public static final Property<PosHeadExtraTax> PosHead_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosHead_ID");

    public static final Property<PosHeadExtraTax> ExtraTaxType_ID = new Property<>(__INSTANCE, 3, 4, String.class, "ExtraTaxType_ID");

    /**
     * Value and CurRate are the only doubles and RowOrder is the only int; every other non-id
     * field is a String.
     */
    public static final Property<PosHeadExtraTax> Value = new Property<>(__INSTANCE, 4, 5, double.class, "Value");

    public static final Property<PosHeadExtraTax> Cur_ID = new Property<>(__INSTANCE, 5, 6, String.class, "Cur_ID");

    public static final Property<PosHeadExtraTax> CurRate = new Property<>(__INSTANCE, 6, 7, double.class, "CurRate");

    public static final Property<PosHeadExtraTax> Remarks = new Property<>(__INSTANCE, 7, 8, String.class, "Remarks");

    public static final Property<PosHeadExtraTax> RowOrder = new Property<>(__INSTANCE, 8, 9, int.class, "RowOrder");

    @Override
    public Property<PosHeadExtraTax>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosHeadExtraTax> getIdProperty() {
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
    public Class<PosHeadExtraTax> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<PosHeadExtraTax> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosHeadExtraTax> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "PosHeadExtraTax";

    static final class PosHeadExtraTaxIdGetter implements IdGetter<PosHeadExtraTax> {
        @Override
        public long getId(PosHeadExtraTax object) {
            // The store gets an entity's key only through this call, so the key always reflects
            // the entity's current Mobile_ID field.
            return object.getMobile_ID();
        }
    }

    public static final Class<PosHeadExtraTax> __ENTITY_CLASS = PosHeadExtraTax.class;

    public static final String __ENTITY_NAME = "PosHeadExtraTax";

    static final PosHeadExtraTaxIdGetter __ID_GETTER = new PosHeadExtraTaxIdGetter();

    public static final CursorFactory<PosHeadExtraTax> __CURSOR_FACTORY = new PosHeadExtraTaxCursor.Factory();

    public static final int __ENTITY_ID = 22;

    /**
     * Listed in ordinal order from 0 to 8. It must stay below the Property fields, because an
     * array initialized before them would capture nulls.
     */
    public static final Property<PosHeadExtraTax>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            PosHead_ID,
            ExtraTaxType_ID,
            Value,
            Cur_ID,
            CurRate,
            Remarks,
            RowOrder
    };

    /**
     * Must follow the Mobile_ID declaration, or it would be null when the class is initialized.
     */
    public static final Property<PosHeadExtraTax> __ID_PROPERTY = Mobile_ID;
}
