/*
 * Writes each message to Logcat at error level, tagged "TAG".
 */
package com.welnorel.oclu.util;

import android.util.Log;

public class MLog {
    public static void log(String str) {
        Log.e("TAG", str);
    }
}
