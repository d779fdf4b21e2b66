/*
 * Holds the ObjectBox metadata for stored rstTable rows. Each Property pairs an ordinal position,
 * a property id, a Java type and a stored name. The getters hand the library the property array,
 * the id property, the cursor factory and an id getter that reads Mobile_ID, and the library uses
 * these to build cursors and queries for rstTable.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class rstTable_ implements EntityInfo<rstTable> {

    public static final rstTable_ __INSTANCE = new rstTable_();

    /**
     * The id property: the true flag marks it, and both __ID_PROPERTY and rstTableIdGetter point
     * at it.
     */
    public static final Property<rstTable> Mobile_ID
            = new Property<>(__INSTANCE, 0, 1, long.class,
            "Mobile_ID", true, "Mobile_ID");
    public static final Property<rstTable> ID
            = new Property<>(__INSTANCE, 1, 2, String.class,
            "ID");
    public static final Property<rstTable> Code
            = new Property<>(__INSTANCE, 2, 3, Integer.class,
            "Code");
    public static final Property<rstTable> Person_Number
            = new Property<>(__INSTANCE, 3, 4, int.class,
            "Person_Number");
    public static final Property<rstTable> rstSection_ID
            = new Property<>(__INSTANCE, 4, 5, String.class,
            "rstSection_ID");
    /**
     * The first number is the ordinal position and the second is the property id, so rstVisit_ID
     * has id 8 while Status, at the next position, has id 7; the two sequences are independent.
     */
    public static final Property<rstTable> rstVisit_ID
            = new Property<>(__INSTANCE, 5, 8, String.class,
            "rstVisit_ID");
    /**
     * Status is stored as an int, and rstTable.TableStatusConverter maps it to and from
     * TableStatus when rows are read or written.
     */
    public static final Property<rstTable> Status
            = new Property<>(__INSTANCE, 6, 7, int.class,
            "Status", false, "Status", rstTable.TableStatusConverter.class, TableStatus.class);

    /**
     * The array order follows the ordinals 0 through 6 given to the properties above.
     */
    public static final Property[] __ALL_PROPERTIES = {
            Mobile_ID,
            ID,
            Code,
            Person_Number,
            rstSection_ID,
            rstVisit_ID,
            Status
    };

    public static final Property __ID_PROPERTY = Mobile_ID;

    public static final String __DB_NAME = "rstTable";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "rstTable";

    public static final Class<rstTable> __ENTITY_CLASS = rstTable.class;

    public static final CursorFactory<rstTable> __CURSOR_FACTORY = new rstTableCursor.Factory();

    @Internal
    static final rstTableIdGetter __ID_GETTER = new rstTableIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<rstTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<rstTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class rstTableIdGetter implements IdGetter<rstTable> {
        @Override
        public long getId(rstTable object) {
            return object.getMobile_ID();
        }
    }

}
