package com.galnotix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks. A check that fails asks the user, and the caller goes on only when
 * the permission is already granted.
 */
public final class PermissionUtils {

    /** True when the app may place phone calls; otherwise asks for CALL_PHONE on the activity. */
    public static boolean requestCallPermission(int requestCode, Context context) {
        if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ((Activity) context).requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, requestCode);
        return false;
    }
}
