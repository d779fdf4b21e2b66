/*
 * Static ObjectBox metadata for the Settings entity: names, entity id 18, seven Property
 * descriptors, and Mobile_ID as the id property. It supplies the id getter and cursor factory used
 * by SettingsCursor, whose put tags values with the ids declared here. Here each property id is
 * its position plus one, from Mobile_ID (0, 1) to Default (6, 7).
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Settings". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Settings_ implements EntityInfo<Settings> {

    public static final String __DB_NAME = "Settings";
    public static final String __ENTITY_NAME = "Settings";
    public static final int __ENTITY_ID = 18;
    public static final Class<Settings> __ENTITY_CLASS = Settings.class;
    public static final CursorFactory<Settings> __CURSOR_FACTORY = new SettingsCursor.Factory();
    @Internal
    static final SettingsIdGetter __ID_GETTER = new SettingsIdGetter();
    /**
     * Declared ahead of the Property fields because their constructors take __INSTANCE, and static
     * fields initialize top to bottom.
     */
    public final static Settings_ __INSTANCE = new Settings_();

    /**
     * The true argument marks the id property, the same one __ID_PROPERTY names and
     * SettingsIdGetter reads.
     */
    public final static Property<Settings> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public final static Property<Settings> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<Settings> Name = new Property<>(__INSTANCE, 2, 3, String.class, "Name");

    public final static Property<Settings> Value = new Property<>(__INSTANCE, 3, 4, String.class, "Value");

    public final static Property<Settings> Code = new Property<>(__INSTANCE, 4, 5, String.class, "Code");

    public final static Property<Settings> User_ID = new Property<>(__INSTANCE, 5, 6, String.class, "User_ID");

    public final static Property<Settings> Default = new Property<>(__INSTANCE, 6, 7, boolean.class, "Default");

    /**
     * Order matches each Property's position argument.
     */
    public final static Property[] __ALL_PROPERTIES = {Mobile_ID, ID, Name, Value, Code, User_ID, Default};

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
    public Class<Settings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Settings";
    }

    @Override
    public Property<Settings>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Settings> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Settings> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Settings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class SettingsIdGetter implements IdGetter<Settings> {
        @Override
        public long getId(Settings object) {
            // Reads the field that SettingsCursor.put sets to the assigned id.
            return object.getMobile_ID();
        }
    }

}
