/*
 * Data holder for a login exchange carried by Gson: the server's reslut flag plus the profile ID,
 * password and server-and-database name, each with a getter and a setter.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

public class Login {
    @Expose
    private Boolean reslut;
    @Expose
    private String Profile_ID;
    @Expose
    private String Password;
    @Expose
    private String ServerAndDataBaseName;

    public Boolean getReslut() {
        return reslut;
    }


    public void setReslut(Boolean reslut) {
        this.reslut = reslut;
    }

    public String getProfile_ID() {
        return Profile_ID;
    }

    public void setProfile_ID(String profile_ID) {
        Profile_ID = profile_ID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getServerAndDataBaseName() {
        return ServerAndDataBaseName;
    }

    public void setServerAndDataBaseName(String serverAndDataBaseName) {
        ServerAndDataBaseName = serverAndDataBaseName;
    }

}
