/*
 * Holds one setting as a Code, Name and Value with a User_ID and a Default flag. The @Expose
 * fields take part in JSON through MyGson, while the ObjectBox key Mobile_ID has no @Expose and so
 * stays local.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity "Settings" (entity id 18 in Settings_). Field names and types follow
 * Settings_ and SettingsCursor; nothing reads the fields yet.
 */
@Entity
public class Settings {
    /**
     * Mobile_ID is the local store key, kept apart from the string ID, and MyGson neither writes
     * nor reads it.
     */
    @Id
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    /**
     * The exposed fields have getters but no setters, so they can only be filled by reflection.
     */
    @Expose
    private String ID;
    @Expose
    private String Name;
    @Expose
    private String Value;
    @Expose
    private String Code;
    @Expose
    private String User_ID;
    @Expose
    private boolean Default;

    public Settings() {
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public String getCode() {
        return Code;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public boolean isDefault() {
        return Default;
    }
}
