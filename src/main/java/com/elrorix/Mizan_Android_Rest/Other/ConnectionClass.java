package com.elrorix.Mizan_Android_Rest.Other;

/**
 * The direct database connection settings of the settings screen.
 */
public class ConnectionClass {
    public static String ip;
    public static String db;
    public static String un;
    public static String password;
}
