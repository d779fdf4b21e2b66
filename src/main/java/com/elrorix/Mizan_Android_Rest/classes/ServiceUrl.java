/*
 * Keeps the REST server's host and port in static fields and builds the API base URL from them on
 * every call, so a change through setIP or setPort applies from the next getBase_url onward.
 */
package com.elrorix.Mizan_Android_Rest.classes;

public class ServiceUrl {

    private static String IP = "192.168.1.115";
    private static String Port = "50100";

    public static String getIP() {
        return IP;
    }

    public static void setIP(String IP) {
        ServiceUrl.IP = IP;
    }

    public static String getPort() {
        return Port;
    }

    public static void setPort(String port) {
        ServiceUrl.Port = port;
    }

    public static String getBase_url()
    {
        return "http://" + IP + ":" + Port + "/api/";
    }
}
