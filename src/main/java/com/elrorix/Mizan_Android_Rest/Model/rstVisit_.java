package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "rstVisit". Can be used for QueryBuilder and for referencing DB names.
 */
public final class rstVisit_ implements EntityInfo<rstVisit> {

    /**
     * Must stay equal to the value returned by getEntityId and to the entity id in the store model
     * the database was created with.
     */
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "rstVisit";

    /**
     * First argument is the position in __ALL_PROPERTIES and second is the property id in the
     * store model. Ids are not in position order (rstSection_ID is 20, Edit is 24), so they must
     * never be renumbered to match positions. The true flag marks Mobile_ID as the id property.
     */
    public static final Property Mobile_ID = new Property(0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property ID = new Property(1, 2, String.class, "ID");
    public static final Property AgentAcc_ID = new Property(2, 3, String.class, "AgentAcc_ID");
    public static final Property rstSection_ID = new Property(3, 20, String.class, "rstSection_ID");
    public static final Property rstVisitType_ID = new Property(4, 22, String.class, "rstVisitType_ID");
    public static final Property Mr = new Property(5, 4, String.class, "Mr");
    public static final Property StartRequestDateTime = new Property(6, 5, Date.class, "StartRequestDateTime");
    public static final Property StartRequestRemarks = new Property(7, 6, String.class, "StartRequestRemarks");
    public static final Property EndRequestRemarks = new Property(8, 7, String.class, "EndRequestRemarks");
    public static final Property EndRequestDateTime = new Property(9, 8, Date.class, "EndRequestDateTime");
    public static final Property StartReserve = new Property(10, 9, Date.class, "StartReserve");
    public static final Property EndReserve = new Property(11, 10, Date.class, "EndReserve");
    public static final Property ReserveRemarks = new Property(12, 11, String.class, "ReserveRemarks");
    public static final Property StartDateTime = new Property(13, 12, Date.class, "StartDateTime");
    public static final Property EndDateTime = new Property(14, 13, Date.class, "EndDateTime");
    public static final Property Code = new Property(15, 14, Integer.class, "Code");
    public static final Property Code2 = new Property(16, 23, String.class, "Code2");
    public static final Property Remarks = new Property(17, 15, String.class, "Remarks");
    public static final Property PersonNo = new Property(18, 16, int.class, "PersonNo");
    public static final Property Type = new Property(19, 17, int.class, "Type");
    public static final Property SeLevel = new Property(20, 21, byte.class, "SeLevel");
    public static final Property TimeStamp = new Property(21, 18, Long.class, "TimeStamp");
    public static final Property Edit = new Property(22, 24, boolean.class, "Edit");
    /**
     * Order must follow each property's first constructor argument, 0 through 22.
     */
    public static final Property[] __ALL_PROPERTIES = {
        Mobile_ID,
        ID,
        AgentAcc_ID,
        rstSection_ID,
        rstVisitType_ID,
        Mr,
        StartRequestDateTime,
        StartRequestRemarks,
        EndRequestRemarks,
        EndRequestDateTime,
        StartReserve,
        EndReserve,
        ReserveRemarks,
        StartDateTime,
        EndDateTime,
        Code,
        Code2,
        Remarks,
        PersonNo,
        Type,
        SeLevel,
        TimeStamp,
        Edit
    };
    
    /**
     * The id is a primitive long, so an entity id is never null. The id getter below reads it
     * through getMobile_ID.
     */
    public static final Property __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        // Kept equal to __ENTITY_NAME and __DB_NAME.
        return "rstVisit";
    }

    @Override
    public int getEntityId() {
        return 15;
    }

    @Override
    public Class<rstVisit> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<rstVisit> __ENTITY_CLASS = rstVisit.class;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __DB_NAME = "rstVisit";

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstVisit> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Declared before the RelationInfo fields because static fields initialise in textual order.
     * Moving it below them would hand null to their constructors.
     */
    public static final rstVisit_ __INSTANCE = new rstVisit_();

    @Override
    public CursorFactory<rstVisit> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final CursorFactory<rstVisit> __CURSOR_FACTORY = new rstVisitCursor.Factory();
  
    /**
     * Internal usage only. Gets the ID from an entity.
     */
    @Internal
    static final rstVisitIdGetter __ID_GETTER = new rstVisitIdGetter();

    /**
     * The trailing number identifies this to-many relation in the store model (6 here, 5 for
     * PosHeads), so it must not change or be shared.
     */
    public final static RelationInfo<rstTableAction> rstTableActions = new RelationInfo<rstVisit, rstTableAction>(__INSTANCE,
            rstTableAction_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<rstTableAction> getToMany(rstVisit entity) {
                    return entity.getRstTableActions();
                }
            }, 6
            );

    public final static RelationInfo<PosHead> PosHeads = new RelationInfo<rstVisit, PosHead>(__INSTANCE,
            PosHead_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<PosHead> getToMany(rstVisit entity) {
                    return entity.getPosHeads();
                }
            }, 5
            );

    @Internal
    static final class rstVisitIdGetter implements IdGetter<rstVisit> {
        @Override
        public long getId(rstVisit object) {
            // Reads the same field that __ID_PROPERTY names.
            return object.getMobile_ID();
        }
    }

}
