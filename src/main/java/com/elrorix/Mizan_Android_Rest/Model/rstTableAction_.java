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
    /**
     * Must match the stored model's entity id.
     */
    public final static int __ENTITY_ID = 14;
    public final static String __ENTITY_NAME = "rstTableAction";
    public final static Class<rstTableAction> __ENTITY_CLASS = rstTableAction.class;
    public final static CursorFactory<rstTableAction>
            __CURSOR_FACTORY = new rstTableActionCursor.Factory();
    @Internal
    final static rstTableActionIdGetter __ID_GETTER = new rstTableActionIdGetter();
    public final static rstTableAction_ __INSTANCE = new rstTableAction_();

    /**
     * The arguments are position, model property id, type and name. true marks Mobile_ID as the
     * key.
     */
    public final static Property Mobile_ID =
            new Property(0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public final static Property ID = new Property(1, 2, String.class, "ID");
    public final static Property RowOrder = new Property(2, 3, int.class, "RowOrder");
    public final static Property rstTable_ID = new Property(3, 4, String.class, "rstTable_ID");
    public final static Property rstTableActionType_ID =
            new Property(4, 5, String.class, "rstTableActionType_ID");
    public final static Property StartDateTime =
            new Property(5, 6, Date.class, "StartDateTime");
    public final static Property ActionDuration =
            new Property(6, 7, Date.class, "ActionDuration");
    public final static Property StartRemarks = new Property(7, 8, String.class, "StartRemarks");
    public final static Property rstVisit_ID = new Property(8, 9, String.class, "rstVisit_ID");
    public final static Property EndDateTime =
            new Property(9, 10, Date.class, "EndDateTime");
    public final static Property EndRemarks = new Property(10, 11, String.class, "EndRemarks");
    public final static Property Remarks = new Property(11, 12, String.class, "Remarks");
    /**
     * Code has model id 14 but position 12. Model ids need not follow positions, and 13 is not
     * used here. Cursor writes go by the id, so changing it breaks mapping to stored values.
     */
    public final static Property Code = new Property(12, 14, Integer.class, "Code");

    /**
     * Listed in position order 0 through 12.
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
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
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

    @Internal
    static final class rstTableActionIdGetter implements IdGetter<rstTableAction> {
        /**
         * Returns the store key, which is 0 before the first put.
         */
        public long getId(rstTableAction object) {
            return object.getMobile_ID();
        }
    }

}
