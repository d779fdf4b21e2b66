/*
 * Device identifiers chosen by Android API level. getMacAddr picks one of three Wi-Fi MAC lookups
 * and replaces a null result with the constant 02:00:00:00:00:00. getSerialNumber uses the
 * ANDROID_ID setting from API 26 on and Build.SERIAL before that.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAdress {
    // ABSTRACT:Get Mac Adress
    public static String getMacAddr(Context pContext) {
        String mac_adress = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac_adress = getMacAddrApi24(pContext);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mac_adress = getMacAddrApi23();
        } else {
            mac_adress = getMacAddrApi17(pContext);
        }
        // Only null is replaced; the empty string that getMacAddrApi23 can return passes through
        // unchanged.
        if (mac_adress == null)
            mac_adress = "02:00:00:00:00:00";
        return mac_adress;

    }


    /**
     * From API ver 17 to Ver 22
     */
    public static String getMacAddrApi17(Context pContext) {
        WifiManager wifiMan = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        return wifiInf.getMacAddress();
    }

    /**
     * API ver 23
     */
    public static String getMacAddrApi23() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Only the interface named wlan0 is read. If none exists, the loop ends and the
                // constant below is returned.
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Bytes are written without zero padding, so 0x0A becomes "a" and not
                        // "0a".
                        res1.append(Integer.toHexString(b & 0xFF) + ":");
                    }

                    if (res1.length() > 0) {
                        // Removes the colon left after the last byte.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * From API ver 24
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String getMacAddrApi24(Context pContext) {
        String mac_address = null;
        // The component comes from a plain DeviceAdminReceiver, so the address is read only when
        // that component is an active device admin. Otherwise null is returned, which getMacAddr
        // replaces with the constant.
        DeviceAdminReceiver admin = new DeviceAdminReceiver();
        DevicePolicyManager devicepolicymanager = admin.getManager(pContext);
        ComponentName componentName = admin.getWho(pContext);
        if (devicepolicymanager.isAdminActive(componentName)) {

            mac_address = devicepolicymanager.getWifiMacAddress(componentName);
            Log.e("macAddress", mac_address + "");
        }
        return mac_address;
    }
    // -------------------------------END OF Mac ADRESS---------------------------------------
    // ABSTRACT: Get Serial Number
    public static  String getSerialNumber(Context pContext)
    {
        String serial;
        // From API 26 this returns the ANDROID_ID secure setting, not a hardware serial.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            serial=getSerialNumberMinApi26(pContext);
        else  serial= getSerialNumberApi17(pContext);
        return  serial;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static  String getSerialNumberMinApi26(Context pContext)
    {
        return Settings.Secure.getString(pContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    // VER API 17
    public static String getSerialNumberApi17(Context pContext)
    {
        return  Build.SERIAL;
    }

}
