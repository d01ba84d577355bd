/*
 * Three callbacks for a socket connecting, disconnecting or failing to connect.
 */
package com.welnorel.oclu.interfaces;

public interface OnSocketConnect {

    void onConnect();

    void onDisConnect();

    void onConnectFailed();
}
