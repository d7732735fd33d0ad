package com.galnotix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks of the screens.
 */
public final class PermissionUtils {

    /**
     * True when the app may place phone calls; otherwise asks for the permission (with the request
     * code, when the context is an activity) and returns false.
     */
    public static boolean requestCallPermission(int requestCode, Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, requestCode);
        }
        return false;
    }
}
