/*
 * Static ObjectBox metadata for the PosTypePayType entity: names, entity id 11, one Property
 * descriptor per field, and Mobile_ID as the id property. It also holds the id getter and cursor
 * factory that PosTypePayTypeCursor relies on. The cursor reads each descriptor's id to label the
 * values it writes, so changing a property id here changes how stored values are tagged.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosTypePayType". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosTypePayType_ implements EntityInfo<PosTypePayType> {

    public static final String __DB_NAME = "PosTypePayType";
    public static final String __ENTITY_NAME = "PosTypePayType";
    public static final int __ENTITY_ID = 11;
    public static final Class<PosTypePayType> __ENTITY_CLASS = PosTypePayType.class;
    public static final CursorFactory<PosTypePayType> __CURSOR_FACTORY = new PosTypePayTypeCursor.Factory();
    @Internal
    static final PosTypePayTypeIdGetter __ID_GETTER = new PosTypePayTypeIdGetter();
    /**
     * Must be created before the Property fields below, which pass __INSTANCE to their
     * constructors; Java runs static initializers in source order, so placing it later would hand
     * them null.
     */
    public final static PosTypePayType_ __INSTANCE = new PosTypePayType_();

    /**
     * Second argument is the position in __ALL_PROPERTIES and third is the property id; the extra
     * true marks this as the id property, matching __ID_PROPERTY.
     */
    public final static Property<PosTypePayType> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public final static Property<PosTypePayType> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<PosTypePayType> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");

    public final static Property<PosTypePayType> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");

    public final static Property<PosTypePayType> Cur_Id = new Property<>(__INSTANCE, 4, 5, String.class, "Cur_Id");

    public final static Property<PosTypePayType> AllowReturn = new Property<>(__INSTANCE, 5, 6, boolean.class, "AllowReturn");

    /**
     * Position 6 but property id 10, so ids here do not follow declaration order and must not be
     * derived from position.
     */
    public final static Property<PosTypePayType> Master = new Property<>(__INSTANCE, 6, 10, boolean.class, "Master");

    public final static Property<PosTypePayType> Rate = new Property<>(__INSTANCE, 7, 8, double.class, "Rate");

    public final static Property<PosTypePayType> RowOrder = new Property<>(__INSTANCE, 8, 9, int.class, "RowOrder");

    /**
     * Order follows the position argument of each Property, 0 through 8.
     */
    public final static Property[] __ALL_PROPERTIES = {Mobile_ID, ID, NameA, NameE, Cur_Id, AllowReturn, Master, Rate, RowOrder};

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
    public Class<PosTypePayType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PosTypePayType";
    }

    @Override
    public Property<PosTypePayType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosTypePayType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosTypePayType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosTypePayType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class PosTypePayTypeIdGetter implements IdGetter<PosTypePayType> {
        @Override
        public long getId(PosTypePayType object) {
            // Returns the same field that PosTypePayTypeCursor.put overwrites with the assigned
            // id.
            return object.getMobile_ID();
        }
    }

}
