/*
 * Produces identifiers for the running device: a Wi-Fi hardware address chosen by platform level,
 * and a device ID with a stored random fallback. getMacAddr dispatches by SDK version to one of
 * three address readers and substitutes a fixed fallback string for null. getSerialNumber picks
 * ANDROID_ID or Build.SERIAL, and when neither gives a usable value it reads or creates a value
 * kept in the "Main" shared preferences under "DeviceID", so later calls return the same ID.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAdress
{

    /**
     * Scans network interfaces for the one named wlan0, ignoring case, and formats its hardware
     * bytes as colon-separated hex. It returns an empty string when that interface has no address,
     * and the fallback string when no wlan0 exists or the scan throws.
     */
    public static String getMacAddrApi23()
    {
        try
        {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all)
            {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();

                if (macBytes == null)
                {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();

                for (byte b : macBytes)
                {
                    // Masking with 0xFF turns a negative byte into a value from 0 to 255, so -1
                    // prints as ff. Bytes below 16 are not zero-padded, so {0x02, 0x0A} becomes
                    // "2:a:" before the trailing colon is dropped.
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0)
                {
                    res1.deleteCharAt(res1.length() - 1);
                }

                return res1.toString();
            }
        }
        catch (Exception ex)
        {
            // fall back to the placeholder address below
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacAddrApi24(Context pContext)
    {
        String mac_address = null;

        DeviceAdminReceiver admin = new DeviceAdminReceiver();
        DevicePolicyManager devicepolicymanager = admin.getManager(pContext);
        ComponentName componentName = admin.getWho(pContext);

        // The address is read only when the component is an active device admin; otherwise null is
        // returned and getMacAddr substitutes the fallback string.
        if (devicepolicymanager.isAdminActive(componentName))
        {
            mac_address = devicepolicymanager.getWifiMacAddress(componentName);
            Log.e("macAddress", mac_address + "");
        }

        return mac_address;
    }

    public static String getMacAddrApi17(Context pContext)
    {
        WifiManager manager = (WifiManager) pContext
            .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();

        return info.getMacAddress();
    }

    public static String getSerialNumberMinApi26(Context pContext)
    {
        return Settings.Secure.getString(pContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    public static String getSerialNumberApi17(Context pContext)
    {
        return Build.SERIAL;
    }

    //معرف الجهاز

    public static String getSerialNumber(Context pContext)
    {
        String serial;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            serial = getSerialNumberMinApi26(pContext);
        }
        else
        {
            serial = getSerialNumberApi17(pContext);
        }

        // Treats null and "unknown" in any letter case as unusable, then reuses a previously
        // stored ID before generating a new one.
        if(serial==null || serial.toUpperCase().equals("UNKNOWN"))
        {
            serial=pContext.getSharedPreferences("Main", Context.MODE_PRIVATE).getString("DeviceID", null);
            if(serial==null)
            {
                // Yields a ten-digit number from 1000000000 to 9999999999. For example, a
                // Math.random() of 0.5 gives 4500000000 plus 1000000000, which is stored as
                // "G5500000000". commit writes synchronously, so the next call finds the stored
                // value.
                long number = (long) Math.floor(Math.random() * 9000000000L) + 1000000000L;
                serial="G"+number;
                SharedPreferences mypref=pContext.getSharedPreferences("Main", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor=mypref.edit();
                mEditor.putString("DeviceID", serial).commit();

            }
        }
        return serial;
    }

    public static String getMacAddr(Context pContext)
    {
        String mac_adress;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            mac_adress = getMacAddrApi24(pContext);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            mac_adress = getMacAddrApi23();
        }
        else
        {
            mac_adress = getMacAddrApi17(pContext);
        }

        if (mac_adress == null)
        {
            mac_adress = "02:00:00:00:00:00";
        }
        return mac_adress;
    }
}
