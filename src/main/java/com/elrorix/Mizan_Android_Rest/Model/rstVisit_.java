/*
 * Metadata that the ObjectBox runtime reads to map the rstVisit entity to its store: entity id and
 * name, 23 Property descriptors, the id property, a cursor factory, an id getter, and two to-many
 * relation descriptors. The runtime asks for these through the EntityInfo getters, which all
 * return the static fields. Query code uses the same static Property fields to name columns. Every
 * Property and RelationInfo is built on __INSTANCE, so it must be created before any of them.
 */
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
     * Must stay equal to the literal returned by getEntityId; the two are not linked in code.
     */
    public static final int __ENTITY_ID = 15;

    /**
     * Repeated as literals in getEntityName and __DB_NAME, so a rename has to change all three.
     */
    public static final String __ENTITY_NAME = "rstVisit";

    /**
     * Declared before the Property and RelationInfo fields because static fields initialise in
     * textual order. Moving it below them would hand null to their constructors.
     */
    public static final rstVisit_ __INSTANCE = new rstVisit_();

    /**
     * Arguments are entity info, position in __ALL_PROPERTIES, property id, Java type, name, id
     * flag and database name. Only Mobile_ID passes the id flag.
     */
    public static final Property<rstVisit> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<rstVisit> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<rstVisit> AgentAcc_ID = new Property<>(__INSTANCE, 2, 3, String.class, "AgentAcc_ID");
    /**
     * The property id (20 here) is the id kept in the store's model, not the position. That is why
     * ids 20 to 24 sit among the others, and why changing one breaks the mapping to existing data.
     */
    public static final Property<rstVisit> rstSection_ID = new Property<>(__INSTANCE, 3, 20, String.class, "rstSection_ID");
    public static final Property<rstVisit> rstVisitType_ID = new Property<>(__INSTANCE, 4, 22, String.class, "rstVisitType_ID");
    public static final Property<rstVisit> Mr = new Property<>(__INSTANCE, 5, 4, String.class, "Mr");
    public static final Property<rstVisit> StartRequestDateTime = new Property<>(__INSTANCE, 6, 5, Date.class, "StartRequestDateTime");
    public static final Property<rstVisit> StartRequestRemarks = new Property<>(__INSTANCE, 7, 6, String.class, "StartRequestRemarks");
    public static final Property<rstVisit> EndRequestRemarks = new Property<>(__INSTANCE, 8, 7, String.class, "EndRequestRemarks");
    public static final Property<rstVisit> EndRequestDateTime = new Property<>(__INSTANCE, 9, 8, Date.class, "EndRequestDateTime");
    public static final Property<rstVisit> StartReserve = new Property<>(__INSTANCE, 10, 9, Date.class, "StartReserve");
    public static final Property<rstVisit> EndReserve = new Property<>(__INSTANCE, 11, 10, Date.class, "EndReserve");
    public static final Property<rstVisit> ReserveRemarks = new Property<>(__INSTANCE, 12, 11, String.class, "ReserveRemarks");
    public static final Property<rstVisit> StartDateTime = new Property<>(__INSTANCE, 13, 12, Date.class, "StartDateTime");
    public static final Property<rstVisit> EndDateTime = new Property<>(__INSTANCE, 14, 13, Date.class, "EndDateTime");
    public static final Property<rstVisit> Code = new Property<>(__INSTANCE, 15, 14, Integer.class, "Code");
    public static final Property<rstVisit> Code2 = new Property<>(__INSTANCE, 16, 23, String.class, "Code2");
    public static final Property<rstVisit> Remarks = new Property<>(__INSTANCE, 17, 15, String.class, "Remarks");
    public static final Property<rstVisit> PersonNo = new Property<>(__INSTANCE, 18, 16, int.class, "PersonNo");
    public static final Property<rstVisit> Type = new Property<>(__INSTANCE, 19, 17, int.class, "Type");
    public static final Property<rstVisit> SeLevel = new Property<>(__INSTANCE, 20, 21, byte.class, "SeLevel");
    public static final Property<rstVisit> TimeStamp = new Property<>(__INSTANCE, 21, 18, Long.class, "TimeStamp");
    public static final Property<rstVisit> Edit = new Property<>(__INSTANCE, 22, 24, boolean.class, "Edit");
    /**
     * Order must match each Property's position argument (0 to 22), since that position indexes
     * this array.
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
     * The primitive long Mobile_ID is the store key; the String field ID is stored as an ordinary
     * property.
     */
    public static final Property __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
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

    /**
     * Declared after getEntityClass, which is harmless because static fields are set before any
     * instance method can run.
     */
    public static final Class<rstVisit> __ENTITY_CLASS = rstVisit.class;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __DB_NAME = "rstVisit";

    @Override
    public Property<rstVisit>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstVisit> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstVisit> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstVisit> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The runtime uses this factory to create rstVisitCursor instances when reading and writing
     * rstVisit rows.
     */
    public static final CursorFactory<rstVisit> __CURSOR_FACTORY = new rstVisitCursor.Factory();
  
    /**
     * Internal usage only. Gets the ID from an entity.
     */
    @Internal
    static final rstVisitIdGetter __ID_GETTER = new rstVisitIdGetter();

    /**
     * Describes the to-many link from a visit to rstTableAction objects, read through
     * entity.getRstTableActions(). Touching this field also initialises rstTableAction_, whose
     * __INSTANCE must already exist.
     */
    public final static RelationInfo<rstVisit, rstTableAction> rstTableActions = new RelationInfo<rstVisit, rstTableAction>(__INSTANCE,
            rstTableAction_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<rstTableAction> getToMany(rstVisit entity) {
                    return entity.getRstTableActions();
                }
            }, 6
            );

    /**
     * Same pattern for PosHead objects, read through entity.getPosHeads().
     */
    public final static RelationInfo<rstVisit, PosHead> PosHeads = new RelationInfo<rstVisit, PosHead>(__INSTANCE,
            PosHead_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<PosHead> getToMany(rstVisit entity) {
                    return entity.getPosHeads();
                }
            }, 5
            );

    /**
     * Gives the runtime each entity's key by returning Mobile_ID.
     */
    @Internal
    static final class rstVisitIdGetter implements IdGetter<rstVisit> {
        @Override
        public long getId(rstVisit object) {
            return object.getMobile_ID();
        }
    }

}
