/*
 * Checks and requests Android runtime permissions for location, phone calls and external storage.
 * Each request method returns true at once when the permission is already held. Otherwise it
 * starts the system request and returns false, so the caller must wait for
 * onRequestPermissionsResult with the same request code before going on.
 */
package com.galnotix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks. A request's answer comes to the activity's
 * onRequestPermissionsResult with the request code.
 */
public final class PermissionUtils {

    /**
     * Fine and coarse location are both required, and the check and the request read this one
     * array, so they always cover the same pair.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionUtils() {
    }

    /**
     * True only when every location permission is granted; the check stops at the first one that
     * is missing.
     */
    public static boolean hasLocationPermissions(int requestCode, Activity activity) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when both are held already; otherwise asks for them and returns false. */
    public static boolean requestLocationPermissions(int requestCode, Activity activity) {
        if (hasLocationPermissions(requestCode, activity)) {
            return true;
        }
        activity.requestPermissions(LOCATION_PERMISSIONS, requestCode);
        return false;
    }

    /** True when the app may place phone calls; otherwise asks for CALL_PHONE on the activity. */
    public static boolean requestCallPermission(int requestCode, Context context) {
        // A granted permission returns before the cast below, but when the permission is missing
        // the context passed in must be an Activity, or the cast throws.
        if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ((Activity) context).requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, requestCode);
        return false;
    }

    /**
     * True when the app may write to external storage; otherwise asks for the permission with the
     * request code (the answer comes to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestStoragePermission(int requestCode, Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
