/*
 * Describes the PosItem entity to ObjectBox: its name, numeric entity id, one Property per stored
 * field, the key property, how to read that key and how to build a PosItemCursor. ObjectBox reads
 * all of this through the EntityInfo methods at the bottom, each of which returns a static field.
 * PosItemCursor takes its property ids from the same Property constants, so the two classes must
 * agree on every field. Other code can use these constants as typed field references.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "PosItem".
 */
public final class PosItem_ implements EntityInfo<PosItem> {

    public static final String __ENTITY_NAME = "PosItem";
    public static final String __DB_NAME = "PosItem";

    /**
     * Numeric id of this entity in the store's model; PosPay_ uses 6, so entity ids have to stay
     * distinct.
     */
    public static final int __ENTITY_ID = 5;
    public static final Class<PosItem> __ENTITY_CLASS = PosItem.class;
    /**
     * Creating the Factory does not initialize PosItemCursor. That class runs its static reads of
     * the constants below only when ObjectBox first builds a cursor.
     */
    public static final CursorFactory<PosItem> __CURSOR_FACTORY = new PosItemCursor.Factory();
    @Internal
    static final PosItemIdGetter __ID_GETTER = new PosItemIdGetter();
    /**
     * Must be declared before the Property fields. Static fields initialize in source order, and
     * each Property below takes __INSTANCE, which would still be null if it were declared later.
     */
    public static final PosItem_ __INSTANCE = new PosItem_();

    /**
     * The arguments are the owning info, the ordinal position in __ALL_PROPERTIES, the property id
     * the cursor uses, the Java type and the name. The trailing true and the repeated name mark
     * Mobile_ID as the key column. Ordinal and id differ here: 0 against 31.
     */
    public static final Property<PosItem> Mobile_ID = new Property<>(__INSTANCE, 0, 31, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<PosItem> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<PosItem> PosHead_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosHead_ID");
    public static final Property<PosItem> Mat_ID = new Property<>(__INSTANCE, 3, 4, String.class, "Mat_ID");
    public static final Property<PosItem> Qty = new Property<>(__INSTANCE, 4, 5, double.class, "Qty");
    public static final Property<PosItem> UnitPrice = new Property<>(__INSTANCE, 5, 6, double.class, "UnitPrice");
    public static final Property<PosItem> Unit = new Property<>(__INSTANCE, 6, 7, int.class, "Unit");
    public static final Property<PosItem> BonusQty = new Property<>(__INSTANCE, 7, 8, double.class, "BonusQty");
    public static final Property<PosItem> DiscRate = new Property<>(__INSTANCE, 8, 9, double.class, "DiscRate");
    public static final Property<PosItem> FreeQty = new Property<>(__INSTANCE, 9, 10, double.class, "FreeQty");
    public static final Property<PosItem> VATRate = new Property<>(__INSTANCE, 10, 11, double.class, "VATRate");
    /**
     * Declared as Double rather than double, which matches the null check PosItemCursor makes
     * before writing this value.
     */
    public static final Property<PosItem> VATValue = new Property<>(__INSTANCE, 11, 12, Double.class, "VATValue");
    public static final Property<PosItem> Batch = new Property<>(__INSTANCE, 12, 13, String.class, "Batch");
    /**
     * PosItemCursor writes both Date properties as epoch-millisecond longs.
     */
    public static final Property<PosItem> ProductionDate = new Property<>(__INSTANCE, 13, 14, Date.class, "ProductionDate");
    public static final Property<PosItem> ExpireDate = new Property<>(__INSTANCE, 14, 15, Date.class, "ExpireDate");
    public static final Property<PosItem> Length = new Property<>(__INSTANCE, 15, 16, double.class, "Length");
    public static final Property<PosItem> Width = new Property<>(__INSTANCE, 16, 17, double.class, "Width");
    public static final Property<PosItem> Height = new Property<>(__INSTANCE, 17, 18, double.class, "Height");
    public static final Property<PosItem> Area = new Property<>(__INSTANCE, 18, 19, double.class, "Area");
    public static final Property<PosItem> TheSize = new Property<>(__INSTANCE, 19, 20, double.class, "TheSize");
    public static final Property<PosItem> MatCat_ID = new Property<>(__INSTANCE, 20, 21, String.class, "MatCat_ID");
    public static final Property<PosItem> MatColor_ID = new Property<>(__INSTANCE, 21, 22, String.class, "MatColor_ID");
    public static final Property<PosItem> MatMeasure_ID = new Property<>(__INSTANCE, 22, 23, String.class, "MatMeasure_ID");
    public static final Property<PosItem> FactoryCode = new Property<>(__INSTANCE, 23, 24, String.class, "FactoryCode");
    public static final Property<PosItem> Remarks = new Property<>(__INSTANCE, 24, 25, String.class, "Remarks");
    public static final Property<PosItem> RowOrder = new Property<>(__INSTANCE, 25, 26, int.class, "RowOrder");
    public static final Property<PosItem> Deleted = new Property<>(__INSTANCE, 26, 27, boolean.class, "Deleted");
    public static final Property<PosItem> SNo = new Property<>(__INSTANCE, 27, 28, String.class, "SNo");
    /**
     * Ids skip 29 and then jump to 30 and 32, while the ordinals stay contiguous. The cursor only
     * ever uses the id.
     */
    public static final Property<PosItem> Printed = new Property<>(__INSTANCE, 28, 30, boolean.class, "Printed");
    public static final Property<PosItem> AddRate = new Property<>(__INSTANCE, 29, 32, double.class, "AddRate");

    /**
     * Order must match each Property's ordinal: position 0 is Mobile_ID and position 29 is
     * AddRate. The array is returned as is, so a caller that changes it changes it for every user.
     */
    public static final Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            PosHead_ID,
            Mat_ID,
            Qty,
            UnitPrice,
            Unit,
            BonusQty,
            DiscRate,
            FreeQty,
            VATRate,
            VATValue,
            Batch,
            ProductionDate,
            ExpireDate,
            Length,
            Width,
            Height,
            Area,
            TheSize,
            MatCat_ID,
            MatColor_ID,
            MatMeasure_ID,
            FactoryCode,
            Remarks,
            RowOrder,
            Deleted,
            SNo,
            Printed,
            AddRate
    };

    /**
     * Same object as Mobile_ID, so getIdProperty and the key entry in __ALL_PROPERTIES cannot
     * disagree.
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
    public Class<PosItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the long Mobile_ID as the object's key; PosItemCursor uses this same instance for its
     * getId.
     */
    @Internal
    static final class PosItemIdGetter implements IdGetter<PosItem> {
        @Override
        public long getId(PosItem object) {
            return object.getMobile_ID();
        }
    }

}
