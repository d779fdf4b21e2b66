/*
 * Describes the BillType entity to ObjectBox: its name, entity id, class, property list, key
 * property, key getter and cursor factory. Static fields hold each piece once and the EntityInfo
 * methods just return them, so the store and BillTypeCursor read the same objects. The Property
 * constants are also what queries use to name a field. __INSTANCE must be created before the
 * Property constants, because each of them takes it as its owner.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BillType".
 */
public final class BillType_ implements EntityInfo<BillType> {

    /**
     * Entity and database names must stay equal to the names used in the store model; __ENTITY_ID
     * is the entity's number in that model.
     */
    public static final String __ENTITY_NAME = "BillType";

    public static final String __DB_NAME = "BillType";

    public static final int __ENTITY_ID = 17;

    public static final Class<BillType> __ENTITY_CLASS = BillType.class;

    /**
     * One factory is shared by every cursor the store opens on BillType.
     */
    public static final CursorFactory<BillType> __CURSOR_FACTORY = new BillTypeCursor.Factory();

    /**
     * Package-private so that BillTypeCursor can read it directly for getId.
     */
    @Internal
    static final BillTypeIdGetter __ID_GETTER = new BillTypeIdGetter();

    public final static BillType_ __INSTANCE = new BillType_();

     /**
      * The true flag marks Mobile_ID as the id property. The two numbers are its position in
      * __ALL_PROPERTIES and its property id, the id that BillTypeCursor passes in its collect
      * calls.
      */
     public final static Property<BillType> Mobile_ID = new Property<>(__INSTANCE, 0, 1,long.class, "Mobile_ID", true, "Mobile_ID");

    /**
     * Positions run 0 to 23 in declaration order and ids run 1 to 24, so each id is its position
     * plus one; for example, ID is at position 1 with id 2.
     */
    public final static Property<BillType> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<BillType> Code = new Property<>(__INSTANCE, 2, 3, Integer.class, "Code");

    public final static Property<BillType> NameA = new Property<>(__INSTANCE, 3, 4, String.class, "NameA");

    public final static Property<BillType> NameE = new Property<>(__INSTANCE, 4, 5, String.class, "NameE");

    /**
     * Declared types mirror the entity's fields: int and boolean for primitives, Integer for the
     * nullable numbers.
     */
    public final static Property<BillType> OptHandleVAT = new Property<>(__INSTANCE, 5, 6, int.class, "OptHandleVAT");

    public final static Property<BillType> OptHandleTTC = new Property<>(__INSTANCE, 6, 7, boolean.class, "OptHandleTTC");

    public final static Property<BillType> OptHandleVATBillItemsValueOnly = new Property<>(__INSTANCE, 7, 8, int.class, "OptHandleVATBillItemsValueOnly");

    public final static Property<BillType> OptHandelBonusVAT = new Property<>(__INSTANCE, 8, 9, boolean.class, "OptHandelBonusVAT");

    public final static Property<BillType> AgentAcc_ID = new Property<>(__INSTANCE, 9, 10, String.class, "AgentAcc_ID");

    public final static Property<BillType> CashAcc_ID = new Property<>(__INSTANCE, 10, 11, String.class, "CashAcc_ID");

    public final static Property<BillType> Store_ID = new Property<>(__INSTANCE, 11, 12, String.class, "Store_ID");

    public final static Property<BillType> Cur_ID = new Property<>(__INSTANCE, 12, 13, String.class, "Cur_ID");

    public final static Property<BillType> DebitCostCenter_ID = new Property<>(__INSTANCE, 13, 14, String.class, "DebitCostCenter_ID");

    public final static Property<BillType> CreditCostCenter_ID = new Property<>(__INSTANCE, 14, 15, String.class, "CreditCostCenter_ID");

    public final static Property<BillType> Salesman_ID = new Property<>(__INSTANCE, 15, 16, String.class, "Salesman_ID");

    public final static Property<BillType> BillAcc_ID = new Property<>(__INSTANCE, 16, 17, String.class, "BillAcc_ID");

    public final static Property<BillType> DiscAcc_ID = new Property<>(__INSTANCE, 17, 18, String.class, "DiscAcc_ID");

    public final static Property<BillType> AddAcc_ID = new Property<>(__INSTANCE, 18, 19, String.class, "AddAcc_ID");

    public final static Property<BillType> VATAcc_ID = new Property<>(__INSTANCE, 19, 20, String.class, "VATAcc_ID");

    public final static Property<BillType> CostAcc_ID = new Property<>(__INSTANCE, 20, 21, String.class, "CostAcc_ID");

    public final static Property<BillType> StockAcc_ID = new Property<>(__INSTANCE, 21, 22, String.class, "StockAcc_ID");

    public final static Property<BillType> DefaultPrice = new Property<>(__INSTANCE, 22, 23, Integer.class, "DefaultPrice");

    public final static Property<BillType> BillPayType = new Property<>(__INSTANCE, 23, 24, Integer.class, "BillPayType");

    /**
     * Listed in the same order as the position numbers 0 through 23 given to each Property.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,ID,
            Code,
            NameA,
            NameE,
            OptHandleVAT,
            OptHandleTTC,
            OptHandleVATBillItemsValueOnly,
            OptHandelBonusVAT,
            AgentAcc_ID,
            CashAcc_ID,
            Store_ID,
            Cur_ID,
            DebitCostCenter_ID,
            CreditCostCenter_ID,
            Salesman_ID,
            BillAcc_ID,
            DiscAcc_ID,
            AddAcc_ID,
            VATAcc_ID,
            CostAcc_ID,
            StockAcc_ID,
            DefaultPrice,
            BillPayType
    };

    public final static Property __ID_PROPERTY = Mobile_ID;

    /**
     * These getters return the static fields, so every caller shares one instance of each.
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
    public Class<BillType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<BillType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BillType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BillType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BillType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through the plain getter, without reflection; BillTypeCursor.getId goes
     * through this.
     */
    @Internal
    static final class BillTypeIdGetter implements IdGetter<BillType> {
        @Override
        public long getId(BillType object) {
            return object.getMobile_ID();
        }
    }

}
