/*
 * Implements OnSocketConnect by only logging each of its three connection events at error level
 * under the tag "onConnect"; no state is changed.
 */
package com.welnorel.oclu.callback;

import android.util.Log;

import com.welnorel.oclu.interfaces.OnSocketConnect;

public class SocketConnectCallBack implements OnSocketConnect {
    @Override
    public void onConnect() {
        Log.e("onConnect", "=====================连接成功！");
    }

    @Override
    public void onDisConnect() {
        Log.e("onConnect", "=====================取消连接！");

    }

    @Override
    public void onConnectFailed() {
        Log.e("onConnect", "=====================连接失败！");
    }
}
