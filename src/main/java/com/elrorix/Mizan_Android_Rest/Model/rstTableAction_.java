/*
 * Describes the rstTableAction entity to ObjectBox: its DB name, entity id 14, the Java class,
 * thirteen properties and the key. rstTableActionCursor reads its slot ids from these Property
 * fields. The store uses the getters to learn the schema and to obtain the Factory that builds
 * cursors, and queries can reference the same fields.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "rstTableAction". Can be used for QueryBuilder and for referencing DB names.
 * <p/>
 * CAUTION: Generated code; do not modify manually!
 */
public final class rstTableAction_ implements EntityInfo<rstTableAction> {


    public final static String __DB_NAME = "rstTableAction";
    public final static int __ENTITY_ID = 14;
    public final static String __ENTITY_NAME = "rstTableAction";
    public final static Class<rstTableAction> __ENTITY_CLASS = rstTableAction.class;
    /**
     * Static fields initialize top to bottom, so the factory and id getter exist before
     * __INSTANCE. The Property fields that take __INSTANCE as their owner come after it.
     */
    public final static CursorFactory<rstTableAction>
            __CURSOR_FACTORY = new rstTableActionCursor.Factory();
    @Internal
    final static rstTableActionIdGetter __ID_GETTER = new rstTableActionIdGetter();
    public final static rstTableAction_ __INSTANCE = new rstTableAction_();

    /**
     * Position 0 and model id 1; the true flag and the trailing name mark Mobile_ID as the primary
     * key and set its DB name.
     */
    public final static Property<rstTableAction> Mobile_ID =
            new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    /**
     * The arguments after the entity are position, model id, Java type and name. The cursor passes
     * the model id, not the position, as the slot id.
     */
    public final static Property<rstTableAction> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<rstTableAction> RowOrder = new Property<>(__INSTANCE, 2, 3, int.class, "RowOrder");
    public final static Property<rstTableAction> rstTable_ID = new Property<>(__INSTANCE, 3, 4, String.class, "rstTable_ID");
    public final static Property<rstTableAction> rstTableActionType_ID =
            new Property<>(__INSTANCE, 4, 5, String.class, "rstTableActionType_ID");
    /**
     * Date properties are declared with Date.class; rstTableActionCursor turns them into
     * millisecond longs when it writes.
     */
    public final static Property<rstTableAction> StartDateTime =
            new Property<>(__INSTANCE, 5, 6, Date.class, "StartDateTime");
    public final static Property<rstTableAction> ActionDuration =
            new Property<>(__INSTANCE, 6, 7, Date.class, "ActionDuration");
    public final static Property<rstTableAction> StartRemarks = new Property<>(__INSTANCE, 7, 8, String.class, "StartRemarks");
    public final static Property<rstTableAction> rstVisit_ID = new Property<>(__INSTANCE, 8, 9, String.class, "rstVisit_ID");
    public final static Property<rstTableAction> EndDateTime =
            new Property<>(__INSTANCE, 9, 10, Date.class, "EndDateTime");
    public final static Property<rstTableAction> EndRemarks = new Property<>(__INSTANCE, 10, 11, String.class, "EndRemarks");
    public final static Property<rstTableAction> Remarks = new Property<>(__INSTANCE, 11, 12, String.class, "Remarks");
    /**
     * Position 12 but model id 14, and no property here has model id 13. The cursor's __ID_Code
     * slot is therefore 14.
     */
    public final static Property<rstTableAction> Code = new Property<>(__INSTANCE, 12, 14, Integer.class, "Code");

    /**
     * Same order as the position arguments, 0 through 12; this is the array getAllProperties
     * returns.
     */
    public final static Property[] __ALL_PROPERTIES =
            {Mobile_ID, ID, RowOrder, rstTable_ID, rstTableActionType_ID, StartDateTime, ActionDuration, StartRemarks, rstVisit_ID, EndDateTime, EndRemarks, Remarks, Code};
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
    public Class<rstTableAction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<rstTableAction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstTableAction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstTableAction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstTableAction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Both the store and rstTableActionCursor.getId call this, so both read Mobile_ID as the key.
     */
    @Internal
    static final class rstTableActionIdGetter implements IdGetter<rstTableAction> {
        public long getId(rstTableAction object) {
            return object.getMobile_ID();
        }
    }

}
