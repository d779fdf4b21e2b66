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

    public static final String __ENTITY_NAME = "BillType";

    public static final String __DB_NAME = "BillType";

    /**
     * Must match the id the store's model holds for this entity.
     */
    public static final int __ENTITY_ID = 17;

    public static final Class<BillType> __ENTITY_CLASS = BillType.class;

    public static final CursorFactory<BillType> __CURSOR_FACTORY = new BillTypeCursor.Factory();

    /**
     * Shared with BillTypeCursor, which keeps it in its own ID_GETTER.
     */
    @Internal
    static final BillTypeIdGetter __ID_GETTER = new BillTypeIdGetter();

    public final static BillType_ __INSTANCE = new BillType_();

     /**
      * The arguments are the position in __ALL_PROPERTIES, the property id, the Java type and the
      * name. The true flag marks this property as the primary key, stored under the name
      * Mobile_ID.
      */
     public final static Property Mobile_ID = new Property(0, 1,long.class, "Mobile_ID", true, "Mobile_ID");

    /**
     * The second argument is the id BillTypeCursor passes when writing this property, so the two
     * files must agree on it.
     */
    public final static Property ID = new Property(1, 2, String.class, "ID");

    public final static Property Code = new Property(2, 3, Integer.class, "Code");

    public final static Property NameA = new Property(3, 4, String.class, "NameA");

    public final static Property NameE = new Property(4, 5, String.class, "NameE");

    public final static Property OptHandleVAT = new Property(5, 6, int.class, "OptHandleVAT");

    public final static Property OptHandleTTC = new Property(6, 7, boolean.class, "OptHandleTTC");

    public final static Property OptHandleVATBillItemsValueOnly = new Property(7, 8, int.class, "OptHandleVATBillItemsValueOnly");

    public final static Property OptHandelBonusVAT = new Property(8, 9, boolean.class, "OptHandelBonusVAT");

    public final static Property AgentAcc_ID = new Property(9, 10, String.class, "AgentAcc_ID");

    public final static Property CashAcc_ID = new Property(10, 11, String.class, "CashAcc_ID");

    public final static Property Store_ID = new Property(11, 12, String.class, "Store_ID");

    public final static Property Cur_ID = new Property(12, 13, String.class, "Cur_ID");

    public final static Property DebitCostCenter_ID = new Property(13, 14, String.class, "DebitCostCenter_ID");

    public final static Property CreditCostCenter_ID = new Property(14, 15, String.class, "CreditCostCenter_ID");

    public final static Property Salesman_ID = new Property(15, 16, String.class, "Salesman_ID");

    public final static Property BillAcc_ID = new Property(16, 17, String.class, "BillAcc_ID");

    public final static Property DiscAcc_ID = new Property(17, 18, String.class, "DiscAcc_ID");

    public final static Property AddAcc_ID = new Property(18, 19, String.class, "AddAcc_ID");

    public final static Property VATAcc_ID = new Property(19, 20, String.class, "VATAcc_ID");

    public final static Property CostAcc_ID = new Property(20, 21, String.class, "CostAcc_ID");

    public final static Property StockAcc_ID = new Property(21, 22, String.class, "StockAcc_ID");

    public final static Property DefaultPrice = new Property(22, 23, Integer.class, "DefaultPrice");

    public final static Property BillPayType = new Property(23, 24, Integer.class, "BillPayType");

    /**
     * The order must follow each property's first constructor argument, from 0 to 23.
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

    /**
     * The key property; BillTypeIdGetter reads the same field.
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
    public Class<BillType> getEntityClass() {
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
    public IdGetter<BillType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BillType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns Mobile_ID as the object's key. A key of 0 means the object has not been put yet.
     */
    @Internal
    static final class BillTypeIdGetter implements IdGetter<BillType> {
        @Override
        public long getId(BillType object) {
            return object.getMobile_ID();
        }
    }

}
