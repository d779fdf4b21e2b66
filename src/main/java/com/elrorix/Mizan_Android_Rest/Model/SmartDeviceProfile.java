package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

/**
 * A profile (user) that the server lets this device log in with.
 */
public class SmartDeviceProfile {
    @Expose
    private String ID;
    @Expose
    private String NameA;
    @Expose
    private String NameE;

    public String getID() {
        return ID;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }
}
