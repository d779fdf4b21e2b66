/*
 * Describes the Agent entity's storage layout to ObjectBox. A single shared Agent_ instance
 * exposes the entity name, numeric entity id, Java class, 44 Property descriptors, id reader and
 * cursor factory through the EntityInfo methods. The Property constants also serve as handles when
 * building queries, while cursors made by AgentCursor.Factory write objects using each property's
 * id. All state is static and final and is built once, in the textual order of the fields, when
 * the class is first loaded. Every getter only returns one of those constants, so there is no call
 * order to respect beyond class loading.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Predefined constants for the "Agent" entity.
 */
public final class Agent_ implements EntityInfo<Agent> {

    /**
     * Name under which the entity is registered in the model; getEntityName returns it unchanged.
     */
    public static final String __ENTITY_NAME = "Agent";

    /**
     * Numeric id of the entity inside the ObjectBox model; it must stay equal to the id the stored
     * model holds for Agent, or the class and the database schema no longer match.
     */
    public static final int __ENTITY_ID = 18;

    public static final Class<Agent> __ENTITY_CLASS = Agent.class;

    /**
     * Name used in the database, which here equals the entity name.
     */
    public static final String __DB_NAME = "Agent";

    /**
     * Handed out by getCursorFactory; the box asks it for an AgentCursor whenever a transaction
     * needs to read or write Agent objects.
     */
    public static final CursorFactory<Agent> __CURSOR_FACTORY = new AgentCursor.Factory();

    /**
     * Package-private so the matching cursor can reuse this one reader instead of creating its
     * own.
     */
    static final AgentIdGetter __ID_GETTER = new AgentIdGetter();

    /**
     * Must be declared before every Property below, because Java runs static initializers in
     * textual order and each Property receives __INSTANCE as its owner; moved lower, those
     * properties would be built with a null owner.
     */
    public final static Agent_ __INSTANCE = new Agent_();

    /**
     * The only property flagged as the id (the true argument) and the only one given an explicit
     * database name. The second argument is the ordinal and the third the property id; across this
     * class each id is one more than its ordinal, here 0 and 1.
     */
    public final static io.objectbox.Property<Agent> Mobile_ID =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    /**
     * String ID kept alongside the long Mobile_ID; it is an ordinary property, not the ObjectBox
     * key.
     */
    public final static io.objectbox.Property<Agent> ID =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static io.objectbox.Property<Agent> Acc_ID =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "Acc_ID");

    public final static io.objectbox.Property<Agent> NameA =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "NameA");

    public final static io.objectbox.Property<Agent> NameE =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "NameE");

    public final static io.objectbox.Property<Agent> Telephone1 =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "Telephone1");

    public final static io.objectbox.Property<Agent> Telephone2 =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "Telephone2");

    public final static io.objectbox.Property<Agent> Mobile =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "Mobile");

    public final static io.objectbox.Property<Agent> Fax =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "Fax");

    public final static io.objectbox.Property<Agent> EMail =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "EMail");

    public final static io.objectbox.Property<Agent> WebSite =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "WebSite");

    public final static io.objectbox.Property<Agent> POBox =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "POBox");

    public final static io.objectbox.Property<Agent> Country =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "Country");

    public final static io.objectbox.Property<Agent> City =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "City");

    public final static io.objectbox.Property<Agent> Street =
            new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "Street");

    public final static io.objectbox.Property<Agent> ZipCode =
            new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "ZipCode");

    public final static io.objectbox.Property<Agent> Address =
            new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "Address");

    public final static io.objectbox.Property<Agent> ToNote =
            new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "ToNote");

    public final static io.objectbox.Property<Agent> FromNote =
            new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "FromNote");

    public final static io.objectbox.Property<Agent> ToBriefHistory =
            new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "ToBriefHistory");

    public final static io.objectbox.Property<Agent> FromBriefHistory =
            new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "FromBriefHistory");

    /**
     * The Stop/Warn flags are primitive booleans, so each one always has a true or false value.
     */
    public final static io.objectbox.Property<Agent> StopOnDeal =
            new io.objectbox.Property<>(__INSTANCE, 21, 22, boolean.class, "StopOnDeal");

    public final static io.objectbox.Property<Agent> WarnOnDeal =
            new io.objectbox.Property<>(__INSTANCE, 22, 23, boolean.class, "WarnOnDeal");

    public final static io.objectbox.Property<Agent> StopOnDiscount =
            new io.objectbox.Property<>(__INSTANCE, 23, 24, boolean.class, "StopOnDiscount");

    public final static io.objectbox.Property<Agent> WarnOnDiscount =
            new io.objectbox.Property<>(__INSTANCE, 24, 25, boolean.class, "WarnOnDiscount");

    public final static io.objectbox.Property<Agent> StopOnCreditSale =
            new io.objectbox.Property<>(__INSTANCE, 25, 26, boolean.class, "StopOnCreditSale");

    public final static io.objectbox.Property<Agent> WarnOnCreditSale =
            new io.objectbox.Property<>(__INSTANCE, 26, 27, boolean.class, "WarnOnCreditSale");

    public final static io.objectbox.Property<Agent> StopOnDaysLimit =
            new io.objectbox.Property<>(__INSTANCE, 27, 28, boolean.class, "StopOnDaysLimit");

    public final static io.objectbox.Property<Agent> WarnOnDaysLimit =
            new io.objectbox.Property<>(__INSTANCE, 28, 29, boolean.class, "WarnOnDaysLimit");

    /**
     * Primitive int, like PriceType.
     */
    public final static io.objectbox.Property<Agent> DaysLimit =
            new io.objectbox.Property<>(__INSTANCE, 29, 30, int.class, "DaysLimit");

    /**
     * Described with the boxed Double class, unlike AddRate, which uses primitive double; the
     * class passed here has to stay in step with how the field is declared on Agent.
     */
    public final static io.objectbox.Property<Agent> Discount =
            new io.objectbox.Property<>(__INSTANCE, 30, 31, Double.class, "Discount");

    public final static io.objectbox.Property<Agent> PriceListType_ID =
            new io.objectbox.Property<>(__INSTANCE, 31, 32, String.class, "PriceListType_ID");

    public final static io.objectbox.Property<Agent> PriceType =
            new io.objectbox.Property<>(__INSTANCE, 32, 33, int.class, "PriceType");

    public final static io.objectbox.Property<Agent> SalesmanAcc_ID =
            new io.objectbox.Property<>(__INSTANCE, 33, 34, String.class, "SalesmanAcc_ID");

    public final static io.objectbox.Property<Agent> Images_ID =
            new io.objectbox.Property<>(__INSTANCE, 34, 35, String.class, "Images_ID");

    /**
     * BirthDate, StartDealingDate and CardDate are described as java.util.Date properties.
     */
    public final static io.objectbox.Property<Agent> BirthDate =
            new io.objectbox.Property<>(__INSTANCE, 35, 36, Date.class, "BirthDate");

    public final static io.objectbox.Property<Agent> StartDealingDate =
            new io.objectbox.Property<>(__INSTANCE, 36, 37, Date.class, "StartDealingDate");

    public final static io.objectbox.Property<Agent> CardDate =
            new io.objectbox.Property<>(__INSTANCE, 37, 38, Date.class, "CardDate");

    public final static io.objectbox.Property<Agent> StopOnCreditPurchase =
            new io.objectbox.Property<>(__INSTANCE, 38, 39, boolean.class, "StopOnCreditPurchase");

    public final static io.objectbox.Property<Agent> WarnOnCreditPurchase =
            new io.objectbox.Property<>(__INSTANCE, 39, 40, boolean.class, "WarnOnCreditPurchase");

    public final static io.objectbox.Property<Agent> SalesVATAcc_ID =
            new io.objectbox.Property<>(__INSTANCE, 40, 41, String.class, "SalesVATAcc_ID");

    public final static io.objectbox.Property<Agent> PurchasesVATAcc_ID =
            new io.objectbox.Property<>(__INSTANCE, 41, 42, String.class, "PurchasesVATAcc_ID");

    public final static io.objectbox.Property<Agent> AddRate =
            new io.objectbox.Property<>(__INSTANCE, 42, 43, double.class, "AddRate");

    /**
     * Described with the boxed Long class rather than long.
     */
    public final static io.objectbox.Property<Agent> TimeStamp =
            new io.objectbox.Property<>(__INSTANCE, 43, 44, Long.class, "TimeStamp");

    /**
     * Lists every property in ordinal order, so index i holds the property whose ordinal is i
     * (Mobile_ID at 0, TimeStamp at 43). It has to come after all the constants it names, or the
     * static initializer would place nulls in the array. New properties must be appended here with
     * the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Agent>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            Mobile_ID,
            ID,
            Acc_ID,
            NameA,
            NameE,
            Telephone1,
            Telephone2,
            Mobile,
            Fax,
            EMail,
            WebSite,
            POBox,
            Country,
            City,
            Street,
            ZipCode,
            Address,
            ToNote,
            FromNote,
            ToBriefHistory,
            FromBriefHistory,
            StopOnDeal,
            WarnOnDeal,
            StopOnDiscount,
            WarnOnDiscount,
            StopOnCreditSale,
            WarnOnCreditSale,
            StopOnDaysLimit,
            WarnOnDaysLimit,
            DaysLimit,
            Discount,
            PriceListType_ID,
            PriceType,
            SalesmanAcc_ID,
            Images_ID,
            BirthDate,
            StartDealingDate,
            CardDate,
            StopOnCreditPurchase,
            WarnOnCreditPurchase,
            SalesVATAcc_ID,
            PurchasesVATAcc_ID,
            AddRate,
            TimeStamp
    };

    /**
     * Points to the same object as Mobile_ID, so a query on either refers to the one id property.
     */
    public final static io.objectbox.Property<Agent> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Agent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array itself rather than a copy, so callers must not modify it.
     */
    @Override
    public io.objectbox.Property<Agent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Agent> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the single shared AgentIdGetter, so id reads allocate nothing.
     */
    @Override
    public IdGetter<Agent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Agent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads an Agent's ObjectBox id from its Mobile_ID through the getter. Calling it with a null
     * Agent throws a NullPointerException.
     */
    static final class AgentIdGetter implements IdGetter<Agent> {
        @Override
        public long getId(Agent object) {
            return object.getMobile_ID();
        }
    }

}
