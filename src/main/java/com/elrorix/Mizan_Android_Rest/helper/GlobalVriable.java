/*
 * Holds process-wide session and configuration values in static fields, so every class reads and
 * writes the same state through paired static getters and setters without needing an instance. A
 * value set by one caller is seen by every later caller until it is overwritten, and nothing here
 * resets it. Most fields start null, but the timeout, table time limit, login flag, settings and
 * bill type start with defaults, and the device profile is created on its first read.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.Agent;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Settings;
import com.elrorix.Mizan_Android_Rest.Model.rstDeviceProfile;

import java.util.ArrayList;
import java.util.List;

public class GlobalVriable {

    private static String ServerAndDataBaseName ;
    private static String Profile_ID;
    private static String PosButtonGroup_ID;
    private static String PosCur_ID;
    private static String PosSession_ID;
    private static rstDeviceProfile rstDeviceProfile;
    private static int socketTimeout = 40000;
    /**
     * Filled through an anonymous ArrayList subclass whose instance initializer adds the eight
     * entries. getAllow hands out this same mutable list, so anything a caller adds or removes
     * changes it for every other reader until setAllow replaces the whole list.
     */
    private static List<String> Allow = new ArrayList<String>() {{
        add("357224076340152");
        add("355590060586352");
        add("355590060586350");
        add("352828061992861");
        add("353545070856502");
        add("353545070856510");
        add("351583070666169");
        add("351583070666166");
    }};

    private static Boolean LogIn = false;
    private static String Password;
    /**
     * Kept as text so it can be set directly from a string value, and getLongTableTimeLimit
     * converts it whenever a number is needed.
     */
    private static String TableTimeLimit = "60";

    /**
     * Parses the stored text and falls back to 60 when it is null or not a whole number. For
     * example, "90" gives 90, while "abc" or "1.5" gives 60.
     */
    public static long getLongTableTimeLimit()
    {
       try{
           return Long.parseLong(TableTimeLimit);
       }catch (Exception ex){
           return 60;
       }
    }

    /**
     * Both start as fresh default objects, so their getters never return null unless a setter has
     * been given null.
     */
    private static Settings optBillItemFinalCalcMethod = new Settings();
    private static BillType billType = new BillType();

    public static Agent getAgent() {
        return agent;
    }

    private static Agent agent;
    private static Acc AgentAcc;

    public static void setAgent(Agent agent) {
        GlobalVriable.agent = agent;
    }

    public static void setTableTimeLimit(String tableTimeLimit) {
        TableTimeLimit = tableTimeLimit;
    }

    public static Settings getOptBillItemFinalCalcMethod() {
        return optBillItemFinalCalcMethod;
    }

    public static void setOptBillItemFinalCalcMethod(Settings optBillItemFinalCalcMethod) {
        GlobalVriable.optBillItemFinalCalcMethod = optBillItemFinalCalcMethod;
    }

    public static BillType getBillType() {
        return billType;
    }

    public static void setBillType(BillType billType) {
        GlobalVriable.billType = billType;
    }

    public static String getTableTimeLimit() {
        return TableTimeLimit;
    }

    public static List<String> getAllow() {
        return Allow;
    }

    public static void setAllow(List<String> allow) {
        Allow = allow;
    }

    public static int getSocketTimeout() {
        return socketTimeout;
    }

    public static void setSocketTimeout(int socketTimeout) {
        GlobalVriable.socketTimeout = socketTimeout;
    }

    /**
     * Creates an empty profile on first access, so callers get a non-null object even before
     * setRstDeviceProfile runs. Passing null to the setter makes the next get create a new empty
     * profile.
     */
    public static rstDeviceProfile getRstDeviceProfile() {
        if (rstDeviceProfile == null)
            rstDeviceProfile = new rstDeviceProfile();
        return rstDeviceProfile;
    }

    public static void setRstDeviceProfile(rstDeviceProfile rstDeviceProfile) {
        GlobalVriable.rstDeviceProfile = rstDeviceProfile;
    }

    public static String getPosSession_ID() {
        return PosSession_ID;
    }

    public static void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public static String getPosCur_ID() {
        return PosCur_ID;
    }

    public static void setPosCur_ID(String posCur_ID) {
        PosCur_ID = posCur_ID;
    }

    public static String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public static void setPosButtonGroup_ID(String posButtonGroup_ID) {
        PosButtonGroup_ID = posButtonGroup_ID;
    }

    public static String getProfile_ID() {
        return Profile_ID;
    }

    public static void setProfile_ID(String profile_ID) {
        Profile_ID = profile_ID;
    }

    public static String getServerAndDataBaseName() {
        return ServerAndDataBaseName;
    }

    public static void setServerAndDataBaseName(String serverAndDataBaseName) {
        ServerAndDataBaseName = serverAndDataBaseName;
    }

    public static Boolean getLogIn() {
        return LogIn;
    }

    public static void setLogIn(Boolean logIn) {
        LogIn = logIn;
    }

    public static String getPassword() {
        return Password;
    }

    public static void setPassword(String password) {
        Password = password;
    }
}
