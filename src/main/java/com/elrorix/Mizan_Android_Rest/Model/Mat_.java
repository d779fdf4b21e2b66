/*
 * Describes the Mat entity to ObjectBox: its name, numeric entity id, Java class, the typed
 * Property handles used in queries, and how to read an object's key and create a cursor for it.
 * The store reaches each piece through the EntityInfo getters, which return the static fields
 * declared here. Static fields initialize top to bottom, so __INSTANCE must exist before the
 * Property fields that pass it to their constructors.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Mat". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Mat_ implements EntityInfo<Mat> {

    public static final String __ENTITY_NAME = "Mat";
    /**
     * Entity ids have to be distinct across the model; PosButton uses 9 and PosButtonGroup 10.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __DB_NAME = "Mat";
    public static final Class<Mat> __ENTITY_CLASS = Mat.class;

    public static final CursorFactory<Mat> __CURSOR_FACTORY = new MatCursor.Factory();

    @Internal
    static final MatIdGetter __ID_GETTER = new MatIdGetter();
    public final static Mat_ __INSTANCE = new Mat_();

    /**
     * Each Property takes the owning entity info, its ordinal (its position in __ALL_PROPERTIES),
     * its model property id, Java type and name. The extra true flag and name mark Mobile_ID as
     * the key property, stored under the column name Mobile_ID.
     */
    public final static Property<Mat> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public final static Property<Mat> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<Mat> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");
    public final static Property<Mat> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");
    /**
     * DefaultUnit and the price and VAT properties use primitive types, so they cannot hold null.
     */
    public final static Property<Mat> DefaultUnit = new Property<>(__INSTANCE, 4, 5, int.class, "DefaultUnit");
    public final static Property<Mat> U1NameA = new Property<>(__INSTANCE, 5, 6, String.class, "U1NameA");
    public final static Property<Mat> U1NameE = new Property<>(__INSTANCE, 6, 7, String.class, "U1NameE");
    public final static Property<Mat> U1Price1 = new Property<>(__INSTANCE, 7, 8, double.class, "U1Price1");
    public final static Property<Mat> U2NameA = new Property<>(__INSTANCE, 8, 9, String.class, "U2NameA");
    public final static Property<Mat> U2NameE = new Property<>(__INSTANCE, 9, 10, String.class, "U2NameE");
    public final static Property<Mat> U2Price1 = new Property<>(__INSTANCE, 10, 11, double.class, "U2Price1");
    public final static Property<Mat> U3NameA = new Property<>(__INSTANCE, 11, 12, String.class, "U3NameA");
    public final static Property<Mat> U3NameE = new Property<>(__INSTANCE, 12, 13, String.class, "U3NameE");
    public final static Property<Mat> U3Price1 = new Property<>(__INSTANCE, 13, 14, double.class, "U3Price1");
    public final static Property<Mat> Image = new Property<>(__INSTANCE, 14, 15, byte[].class, "Image");
    public final static Property<Mat> VAT = new Property<>(__INSTANCE, 15, 16, double.class, "VAT");
    /**
     * AddRate is the only numeric property declared as a boxed Double, so unlike VAT it can be
     * null.
     */
    public final static Property<Mat> AddRate = new Property<>(__INSTANCE, 16, 17, Double.class, "AddRate");

    /**
     * Listed in ordinal order, from 0 for Mobile_ID through 16 for AddRate. A new property goes at
     * the end with the next ordinal.
     */
    public final static Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            NameA,
            NameE,
            DefaultUnit,
            U1NameA,
            U1NameE,
            U1Price1,
            U2NameA,
            U2NameE,
            U2Price1,
            U3NameA,
            U3NameE,
            U3Price1,
            Image,
            VAT,
            AddRate
    };

    /**
     * Mobile_ID is both the first property and the key property, which matches the isId flag set
     * on it above.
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
    public Class<Mat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Mat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Mat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Mat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Mat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class MatIdGetter implements IdGetter<Mat> {
        @Override
        public long getId(Mat object) {
            // The key comes from the long Mobile_ID field, not from the String ID property. In
            // ObjectBox a key of 0 marks an object that has not been stored yet.
            return object.getMobile_ID();
        }
    }

}
