/*
 * Describes the MatRemark entity to ObjectBox: its names, its entity id, its five properties and
 * which property is the id, plus the id getter and cursor factory the store uses. MatRemarkCursor
 * reads its property ids from here. The IdGetter returns Mobile_ID, which ties both back to
 * MatRemark's fields.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MatRemark_ implements EntityInfo<MatRemark> {

    public static final String __DB_NAME = "MatRemark";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "MatRemark";

    public static final Class<MatRemark> __ENTITY_CLASS = MatRemark.class;

    public static final CursorFactory<MatRemark> __CURSOR_FACTORY = new MatRemarkCursor.Factory();

    @Internal
    static final MatRemarkIdGetter __ID_GETTER = new MatRemarkIdGetter();

    /**
     * This must come before the Property fields. Static fields initialize in textual order and
     * each Property takes __INSTANCE, so moving this line below them would give them null.
     */
    public final static MatRemark_ __INSTANCE = new MatRemark_();

    /**
     * The true flag marks this property as the id. __ID_PROPERTY and the id getter both point at
     * Mobile_ID.
     */
    public final static Property<MatRemark> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true,
            "Mobile_ID");

    public final static Property<MatRemark> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<MatRemark> Mat_id = new Property<>(__INSTANCE, 2, 3, String.class, "Mat_id");

    public final static Property<MatRemark> Remark = new Property<>(__INSTANCE, 3, 4, String.class, "Remark");

    public final static Property<MatRemark> RowOrder = new Property<>(__INSTANCE, 4, 5, int.class, "RowOrder");

    /**
     * Lists the properties in the order of the first integer each Property was built with, 0
     * through 4.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Mat_id,
            Remark,
            RowOrder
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
    public Class<MatRemark> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MatRemark>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MatRemark> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MatRemark> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MatRemark> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class MatRemarkIdGetter implements IdGetter<MatRemark> {
        @Override
        public long getId(MatRemark object) {
            return object.getMobile_ID();
        }
    }

}
