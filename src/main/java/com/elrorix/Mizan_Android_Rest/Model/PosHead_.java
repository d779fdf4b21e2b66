/*
 * Describes the persisted layout of the PosHead entity to ObjectBox, so queries and the store can
 * refer to its fields by typed constants. Each Property constant ties a field name and Java type
 * to a position and model id, and __ALL_PROPERTIES lists them in position order. The interface
 * getters hand these static constants to the library, PosHeadIdGetter reads the numeric key, and
 * PosHeadCursor.Factory builds the cursors. Two RelationInfo constants declare the to-many links
 * to PosItem and PosPay and read each list from the entity through a getter.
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
 * Properties for entity "PosHead". Can be used for QueryBuilder and for referencing DB names.
 */
@SuppressWarnings("unused")
public final class PosHead_  implements EntityInfo<PosHead> {

    // Constants for java.lang.String for query building
    public static final String __DB_NAME = "PosHead";

    /**
     * The entity's id in the ObjectBox model, returned by getEntityId alongside the name constants
     * above.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "PosHead";

    public static final Class<PosHead> __ENTITY_CLASS = PosHead.class;

    /**
     * Built once when the class loads and returned by getCursorFactory; the store uses it to
     * create the PosHeadCursor that reads and writes PosHead rows.
     */
    public static final CursorFactory<PosHead> __CURSOR_FACTORY = new PosHeadCursor.Factory();

    /**
     * A single shared instance, handed out by getIdGetter, so no getter object is created per
     * call.
     */
    @Internal
    static final PosHeadIdGetter __ID_GETTER = new PosHeadIdGetter();

    /**
     * This must stay declared above the properties, PosItems and PosPays. Static fields initialise
     * in text order, so a property or relation built before this line would capture a null entity.
     */
    public final static PosHead_ __INSTANCE = new PosHead_();

    // TODO make sure no static field has the same name as any property
    public final static Property<PosHead> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true,
            "Mobile_ID");

    /**
     * After the entity come the position in __ALL_PROPERTIES, the property id in the model, the
     * Java type and the field name; this string ID is a separate value from the numeric Mobile_ID
     * key, which is the only property built with the id flag.
     */
    public final static Property<PosHead> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<PosHead> PosType_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosType_ID");

    public final static Property<PosHead> PosSession_ID = new Property<>(__INSTANCE, 3, 4, String.class, "PosSession_ID");

    /**
     * Boxed types here and for CurRate, ItemsDisc and TimeStamp let a stored value be null, unlike
     * the primitive int, double, byte and boolean properties.
     */
    public final static Property<PosHead> Code = new Property<>(__INSTANCE, 4, 5, Integer.class, "Code");

    public final static Property<PosHead> DateTime = new Property<>(__INSTANCE, 5, 6, Date.class, "DateTime");

    public final static Property<PosHead> AgentAcc_ID = new Property<>(__INSTANCE, 6, 7, String.class, "AgentAcc_ID");

    public final static Property<PosHead> Mr = new Property<>(__INSTANCE, 7, 8, String.class, "Mr");

    public final static Property<PosHead> BillAcc_ID = new Property<>(__INSTANCE, 8, 9, String.class, "BillAcc_ID");

    public final static Property<PosHead> Store_ID = new Property<>(__INSTANCE, 9, 10, String.class, "Store_ID");

    public final static Property<PosHead> Cur_ID = new Property<>(__INSTANCE, 10, 11, String.class, "Cur_ID");

    public final static Property<PosHead> CurRate = new Property<>(__INSTANCE, 11, 12, Double.class, "CurRate");

    public final static Property<PosHead> BillPayType = new Property<>(__INSTANCE, 12, 13, int.class, "BillPayType");

    public final static Property<PosHead> DiscRate = new Property<>(__INSTANCE, 13, 14, double.class, "DiscRate");

    public final static Property<PosHead> DiscValue = new Property<>(__INSTANCE, 14, 15, double.class, "DiscValue");

    public final static Property<PosHead> DiscUsed = new Property<>(__INSTANCE, 15, 16, int.class, "DiscUsed");

    public final static Property<PosHead> Salesman_ID = new Property<>(__INSTANCE, 16, 17, String.class, "Salesman_ID");

    public final static Property<PosHead> Remarks = new Property<>(__INSTANCE, 17, 18, String.class, "Remarks");

    public final static Property<PosHead> Total = new Property<>(__INSTANCE, 18, 19, double.class, "Total");

    public final static Property<PosHead> ItemsDisc = new Property<>(__INSTANCE, 19, 20, Double.class, "ItemsDisc");

    public final static Property<PosHead> DebitCostCenter_ID = new Property<>(__INSTANCE, 20, 21, String.class, "DebitCostCenter_ID");

    public final static Property<PosHead> CreditCostCenter_ID = new Property<>(__INSTANCE, 21, 22, String.class, "CreditCostCenter_ID");

    public final static Property<PosHead> SeLevel = new Property<>(__INSTANCE, 22, 23, byte.class, "SeLevel");

    /**
     * From here the second and third arguments no longer match (OnHold is at position 23 with id
     * 27), so neither number can be worked out from the other when adding a property.
     */
    public final static Property<PosHead> OnHold = new Property<>(__INSTANCE, 23, 27, boolean.class, "OnHold");

    public final static Property<PosHead> Descr = new Property<>(__INSTANCE, 24, 24, String.class, "Descr");

    public final static Property<PosHead> rstVisit_ID = new Property<>(__INSTANCE, 25, 25, String.class, "rstVisit_ID");

    public final static Property<PosHead> TimeStamp = new Property<>(__INSTANCE, 26, 26, Long.class, "TimeStamp");

    public final static Property<PosHead> AddRate = new Property<>(__INSTANCE, 27, 28, double.class, "AddRate");

    public final static Property<PosHead> AddValue = new Property<>(__INSTANCE, 28, 29, double.class, "AddValue");

    public final static Property<PosHead> AddUsed = new Property<>(__INSTANCE, 29, 30, int.class, "AddUsed");

    public final static Property<PosHead> ItemsAdd = new Property<>(__INSTANCE, 30, 31, double.class, "ItemsAdd");

    public final static Property<PosHead> TryToCloseRelatedrstVisit = new Property<>(__INSTANCE, 31, 33, boolean.class, "TryToCloseRelatedrstVisit");

    /**
     * The order must equal each property's position argument, 0 through 31, because
     * getAllProperties returns this array as it stands.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = {
        Mobile_ID,
        ID,
        PosType_ID,
        PosSession_ID,
        Code,
        DateTime,
        AgentAcc_ID,
        Mr,
        BillAcc_ID,
        Store_ID,
        Cur_ID,
        CurRate,
        BillPayType,
        DiscRate,
        DiscValue,
        DiscUsed,
        Salesman_ID,
        Remarks,
        Total,
        ItemsDisc,
        DebitCostCenter_ID,
        CreditCostCenter_ID,
        SeLevel,
        OnHold,
        Descr,
        rstVisit_ID,
        TimeStamp,
        AddRate,
        AddValue,
        AddUsed,
        ItemsAdd,
        TryToCloseRelatedrstVisit
    };

    /**
     * Aliases Mobile_ID, which getIdProperty returns as the primary key.
     */
    public final static Property __ID_PROPERTY = Mobile_ID;

    /**
     * These overrides only return the static constants, letting the library reach them through the
     * EntityInfo interface rather than through the static fields.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<com.elrorix.Mizan_Android_Rest.Model.PosHead> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosHead>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosHead> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosHead> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosHead> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class PosHeadIdGetter implements IdGetter<PosHead> {
        @Override
        public long getId(PosHead object) {
            return object.getMobile_ID();
        }
    }

    /** To-many relation "PosHead.PosItems" to target entity "PosItem". */
    public final static RelationInfo<com.elrorix.Mizan_Android_Rest.Model.PosHead, com.elrorix.Mizan_Android_Rest.Model.PosItem>
        PosItems = new RelationInfo<>(__INSTANCE,
        com.elrorix.Mizan_Android_Rest.Model.PosItem_.__INSTANCE,
       new ToManyGetter<com.elrorix.Mizan_Android_Rest.Model.PosHead>() {
           // Hands the library the entity's own PosItems list, so relation reads and writes work
           // on whatever getPosItems returns.
           @Override
           public List<com.elrorix.Mizan_Android_Rest.Model.PosItem> getToMany(com.elrorix.Mizan_Android_Rest.Model.PosHead entity) {
               return entity.getPosItems();
           }
       }, 2);

    /** To-many relation "PosHead.PosPays" to target entity "PosPay". */
    public final static RelationInfo<com.elrorix.Mizan_Android_Rest.Model.PosHead, com.elrorix.Mizan_Android_Rest.Model.PosPay>
        PosPays = new RelationInfo<>(__INSTANCE,
        com.elrorix.Mizan_Android_Rest.Model.PosPay_.__INSTANCE,
       new ToManyGetter<com.elrorix.Mizan_Android_Rest.Model.PosHead>() {
           // Same pattern as PosItems, reading the entity's PosPays list for the second to-many
           // relation.
           @Override
           public List<com.elrorix.Mizan_Android_Rest.Model.PosPay> getToMany(com.elrorix.Mizan_Android_Rest.Model.PosHead entity) {
               return entity.getPosPays();
           }
       }, 3);

}
