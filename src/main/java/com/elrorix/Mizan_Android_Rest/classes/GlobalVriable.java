/*
 * Keeps session state for the whole process in static fields. These cover login credentials and a
 * login flag, the server and database name, and profile, POS type, button group, session, table
 * action and visit type ids. They also hold the privilege set, agent account, a settings object,
 * the bill type and a socket timeout. Each accessor reads or replaces its static field directly,
 * so every caller shares one copy and a setter's change is visible to all later readers. Only the
 * privilege getter does more than that, creating its object on first use.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.PrivilageRest;
import com.elrorix.Mizan_Android_Rest.Model.Settings;

import java.util.ArrayList;
import java.util.List;

public class GlobalVriable
{

    // Global Variable static

    private static List<String> Allow = new ArrayList<String>()
    {{
            // The anonymous ArrayList's initializer adds these fixed entries when the class loads.
            // getAllow hands out this same mutable list, so callers' changes to it persist, and
            // setAllow replaces the whole list.
            add("357224076340152");
            add("355590060586352");
            add("355590060586350");
            add("352828061992861");
            add("353545070856502");
            add("353545070856510");
            add("351583070666169");
            add("351583070666166");
            }
    };
    private static String Password;
    /**
     * A boxed Boolean that starts null, so unboxing getLogIn() into a boolean before setLogIn has
     * been called throws NullPointerException.
     */
    private static Boolean LogIn;
    private static String ServerAndDataBaseName;
    private static String Profile_ID;
    private static String PosType_ID;
    private static String PosButtonGroup_ID;
    private static String PosSession_ID;
    private static String OpenTableActionType_ID;
    private static String ReserveTableActionType_ID;
    private static PrivilageRest privilageRest;
    /**
     * Holds 40000 until setSocketTimeout replaces it. Readers get whatever value was stored last.
     */
    private static int socketTimeout = 40000;
    private static String rstVisitType_ID;
    private static Acc AgentAcc;
    /**
     * These two start as fresh default instances, so their getters return non-null objects until a
     * setter stores null.
     */
    private static Settings optBillItemFinalCalcMethod = new Settings();
    private static BillType billType = new BillType();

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

    public static String getRstVisitType_ID() {
        return rstVisitType_ID;
    }

    public static void setRstVisitType_ID(String rstVisitType_ID) {
        GlobalVriable.rstVisitType_ID = rstVisitType_ID;
    }

    public static Acc getAgentAcc() {
        return AgentAcc;
    }

    public static void setAgentAcc(Acc agentAcc) {
        AgentAcc = agentAcc;
    }

    public static PrivilageRest getPrivilageRest() {
        // Creates a default PrivilageRest on the first read when none has been set, and keeps it,
        // so later calls return that same instance until setPrivilageRest replaces it.
        if(privilageRest == null)
            privilageRest = new PrivilageRest();

        return privilageRest;
    }

    public static void setPrivilageRest(PrivilageRest privilageRest) {
        GlobalVriable.privilageRest = privilageRest;
    }

    public static String getReserveTableActionType_ID() {
        return ReserveTableActionType_ID;
    }

    public static void setReserveTableActionType_ID(String reserveTableActionType_ID) {
        ReserveTableActionType_ID = reserveTableActionType_ID;
    }

    public static String getOpenTableActionType_ID() {
        return OpenTableActionType_ID;
    }

    public static void setOpenTableActionType_ID(String openTableActionType_ID) {
        OpenTableActionType_ID = openTableActionType_ID;
    }

    public static String getPosSession_ID() {
        return PosSession_ID;
    }

    public static void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public static String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public static void setPosButtonGroup_ID(String posButtonGroup_ID) {
        PosButtonGroup_ID = posButtonGroup_ID;
    }

    public static String getPosType_ID() {
        return PosType_ID;
    }

    public static void setPosType_ID(String posType_ID) {
        PosType_ID = posType_ID;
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
