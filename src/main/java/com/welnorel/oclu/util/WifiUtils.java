/*
 * Listens for Wi-Fi broadcasts and updates a signal icon, stopping and releasing the RtspPlayer
 * when the link drops. The receiver acts only between registeWifiBST and unRegisteWifiBST, and
 * isRegistered makes extra unregister calls harmless. A network counts as connected only when its
 * remote IP equals AMBAConstants.IP; any other connected network is handled as a break. Signal
 * strength changes redraw the icon through checkWifi and updateWifiState.
 */
package com.welnorel.oclu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.welnorel.oclu.R;
import com.welnorel.oclu.amba.AMBAConstants;
import com.welnorel.oclu.view.RtspPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WifiUtils {
    Context mContext;
    ImageView wifiImg;
    /**
     * May be null, in which case wifiBreak only changes the icon; wifiImg must not be null.
     */
    RtspPlayer mVideo;
    boolean isRegistered;

    public WifiUtils(Context context, RtspPlayer mVideo, ImageView wifiImg) {
        this.mContext = context;
        this.mVideo = mVideo;
        this.wifiImg = wifiImg;
    }

    // 创建一个广播接收器，用于监听Wi-Fi的变化
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                MLog.log("网络状态改变");
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                // States other than DISCONNECTED and CONNECTED, such as CONNECTING, are ignored.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    MLog.log("wifi断开连接");
                    wifiBreak();
                } else if (NetworkInfo.State.CONNECTED == info.getState()) {
                    String serverIp = NetUtils.getWifiRemoteIp(mContext);
                    if (AMBAConstants.IP.equals(serverIp)) {
                        MLog.log("成功连接上服务器");
                        wifiConnect();
                    } else {
                        wifiBreak();
                    }
                }

            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Only WIFI_STATE_DISABLING acts; a missing extra defaults to DISABLED, which does
                // nothing.
                int wifistate = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                switch (wifistate) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        MLog.log("系统关闭wifi");
                        wifiBreak();
                        break;
                }
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                checkWifi();
            }

        }
    };

    public void registeWifiBST() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The receiver object is created with this instance and reused on every registration.
        mContext.registerReceiver(wifiReceiver, filter);
        isRegistered = true;
    }

    public void unRegisteWifiBST() {
        if (isRegistered) {
            mContext.unregisterReceiver(wifiReceiver);
            // Cleared after unregistering so a second call does nothing; the receiver itself is
            // kept for the next registeWifiBST.
            isRegistered = false;
        }
    }
    protected void wifiConnect() {
        MLog.log("连接上wifi");
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = null;
        try {
            ssid = URLDecoder.decode(wifiInfo.getSSID(), "UTF-8");
            // getSSID wraps a UTF-8 name in double quotes, so "\"abc\"" becomes abc.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    protected void wifiBreak() {
        MLog.log("wifi断开");
        if (mVideo != null) {
            mVideo.stop();
            mVideo.releasePlayer();
        }
        wifiImg.setImageResource(R.mipmap.wifinosignalicon);


    }

    private void checkWifi() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getRssi reports dBm as a negative number, so the absolute value grows as the signal
        // weakens.
        int rssi = Math.abs(wifiInfo.getRssi());
        MLog.log("wifi连接质量:" + rssi);
        updateWifiState(rssi);
    }

    private void updateWifiState(int rssi) {
        int iconWifiResource = R.mipmap.wifinosignalicon;
        // For example, -55 dBm gives 55, which passes the 60 test and shows the medium icon;
        // anything above 80 keeps the no-signal icon.
        if (rssi <= 40) {
            //全部图标
            iconWifiResource = R.mipmap.wifistrongsignalicon;
        } else if (rssi <= 60) {
            //3个信号图标
            iconWifiResource = R.mipmap.wifimediumsignalicon;
        } else if (rssi <= 80) {
            //2个信号图标
            iconWifiResource = R.mipmap.wifiweaksignalicon;
        }
        wifiImg.setImageResource(iconWifiResource);
    }
}
