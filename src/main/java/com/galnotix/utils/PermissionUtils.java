package com.galnotix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks of the screens.
 */
public final class PermissionUtils {

    /**
     * True when the app may write to external storage; otherwise asks for the permission with the
     * request code (the answer comes to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestStoragePermission(int requestCode, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
