/*
 * Checks two permissions through ContextCompat; both methods return true when the permission is
 * not granted, so true means the permission is missing.
 */
package com.welnorel.oclu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static boolean checkSDCardPermission(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PERMISSION_DENIED or any other non-granted result gives true.
        return permissionCheck != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkInternetPermission(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.INTERNET);
        return permissionCheck != PackageManager.PERMISSION_GRANTED;
    }
}
