package com.welnorel.oclu.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Network helpers.
 */
public class NetUtils {

    /**
     * The Wi-Fi gateway's address as a dotted string, e.g. "192.168.42.1". DhcpInfo holds it as
     * an int with the first byte lowest.
     */
    public static String getWifiRemoteIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int ip = dhcpInfo.gateway;
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
