/*
 * Gives ObjectBox the PosPay entity's metadata: name, entity id 6, one Property per stored field,
 * the Mobile_ID key property, the id getter and the cursor factory. Each of these is a static
 * constant that an EntityInfo method returns. PosPayCursor takes its property ids from these
 * constants, so a field added to PosPay needs a matching Property here and a slot in the cursor's
 * put.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosPay".
 */
public final class PosPay_ implements EntityInfo<PosPay> {

    public static final String __ENTITY_NAME = "PosPay";
    public static final String __DB_NAME = "PosPay";

    public static final int __ENTITY_ID = 6;
    public static final Class<PosPay> __ENTITY_CLASS = PosPay.class;
    public static final CursorFactory<PosPay> __CURSOR_FACTORY = new PosPayCursor.Factory();
    @Internal
    static final PosPayIdGetter __ID_GETTER = new PosPayIdGetter();
    /**
     * Declared ahead of the properties because static fields initialize in order and each Property
     * takes __INSTANCE; placed below them, it would be null there.
     */
    public static final PosPay_ __INSTANCE = new PosPay_();

    /**
     * Here each id is the ordinal plus one, for example Amount at ordinal 4 has id 5. The true
     * flag marks Mobile_ID as the key.
     */
    public static final Property<PosPay> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<PosPay> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<PosPay> PosHead_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosHead_ID");
    public static final Property<PosPay> PosPayType_ID = new Property<>(__INSTANCE, 3, 4, String.class, "PosPayType_ID");
    public static final Property<PosPay> Amount = new Property<>(__INSTANCE, 4, 5, double.class, "Amount");
    public static final Property<PosPay> Cur_ID = new Property<>(__INSTANCE, 5, 6, String.class, "Cur_ID");
    public static final Property<PosPay> CurRate = new Property<>(__INSTANCE, 6, 7, double.class, "CurRate");
    public static final Property<PosPay> Remarks = new Property<>(__INSTANCE, 7, 8, String.class, "Remarks");
    public static final Property<PosPay> RefundAmount = new Property<>(__INSTANCE, 8, 9, double.class, "RefundAmount");

    /**
     * Positions must match each Property's ordinal. The posHead reference has no entry because it
     * is not stored.
     */
    public static final Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            PosHead_ID,
            PosPayType_ID,
            Amount,
            Cur_ID,
            CurRate,
            Remarks,
            RefundAmount
    };

    /**
     * Same object as the first array entry, so the key property is defined once.
     */
    public static final Property __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosPay> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosPay>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosPay> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosPay> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosPay> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns Mobile_ID; PosPayCursor.getId uses this same instance.
     */
    @Internal
    static final class PosPayIdGetter implements IdGetter<PosPay> {
        @Override
        public long getId(PosPay object) {
            return object.getMobile_ID();
        }
    }

}
