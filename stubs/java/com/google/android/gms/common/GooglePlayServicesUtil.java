// Stand-in for Google Play services' GooglePlayServicesUtil: the stand-in services are always
// there, so availability is always ConnectionResult.SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** This stand-in never reports an error, so none is one the user could fix. */
    public static boolean isUserRecoverableError(int errorCode) {
        // The real method returns true for codes a user can fix, such as a missing or outdated
        // services app.
        return false;
    }

    /** A plain dialog naming the error code; null for SUCCESS, which needs none. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
