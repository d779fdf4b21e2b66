/*
 * Describes the rstSection entity to ObjectBox: its DB name, entity id 12, the Java class, six
 * typed properties and which property is the key. The store reads these static values through the
 * getters and builds cursors through getCursorFactory. rstSectionCursor takes its slot ids from
 * the Property fields, and queries can name the same fields.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "rstSection". Can be used for QueryBuilder and for referencing DB names.
 * <p/>
 * CAUTION: Generated code; do not modify manually!
 */
public final class rstSection_ implements EntityInfo<rstSection> {


    public final static String __DB_NAME = "rstSection";
    public final static int __ENTITY_ID = 12;
    public final static String __ENTITY_NAME = "rstSection";
    public final static Class<rstSection> __ENTITY_CLASS = rstSection.class;
    /**
     * Static fields initialize top to bottom, so the factory and id getter exist before
     * __INSTANCE, and __INSTANCE exists before the Property fields that take it as their owner.
     */
    public
    final static CursorFactory<rstSection> __CURSOR_FACTORY = new rstSectionCursor.Factory();
    @Internal
    final static rstSectionIdGetter __ID_GETTER = new rstSectionIdGetter();
    public final static rstSection_ __INSTANCE = new rstSection_();

    /**
     * The arguments are the owning entity, the position in the list, the model property id, the
     * Java type and the name. The true flag and the repeated name mark this property as the
     * primary key and give its DB name. The cursor uses the model id, here 1, as the slot id.
     */
    public final static Property<rstSection> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public final static Property<rstSection> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public final static Property<rstSection> Code = new Property<>(__INSTANCE, 2, 3, int.class, "Code");
    public final static Property<rstSection> NameA = new Property<>(__INSTANCE, 3, 4, String.class, "NameA");
    public final static Property<rstSection> NameE = new Property<>(__INSTANCE, 4, 5, String.class, "NameE");
    public final static Property<rstSection> SizeTable = new Property<>(__INSTANCE, 5, 6, float.class, "SizeTable");


    /**
     * The order matches the position argument of each Property, 0 through 5, and is the array
     * getAllProperties returns.
     */
    public final static Property[] __ALL_PROPERTIES =
            {
                    Mobile_ID,
                    ID,
                    Code,
                    NameA,
                    NameE,
                    SizeTable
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
    public Class<rstSection> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<rstSection>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstSection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstSection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstSection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Both the store and rstSectionCursor.getId call this, so both read Mobile_ID as the key.
     */
    @Internal
    static final class rstSectionIdGetter implements IdGetter<rstSection> {
        public long getId(rstSection object) {
            return object.getMobile_ID();
        }
    }

}
