/*
 * Handles a click on a dialog shown during automatic detection. It records a manual location
 * choice in preferences, opens the location update screen, logs an analytics event, closes the
 * detection screen, resets the GPS flags and dismisses the dialog.
 */
package com.galnotix;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class CancelGpsDialogListener implements View.OnClickListener {

    final AutoDetection detection;
    final Dialog dialog;
    CancelGpsDialogListener(AutoDetection detection, Dialog dialog) {
        this.detection = detection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.putBoolean("location_selected_manual", true);
        AppPreferences.putBoolean("location_selected_manual_gprs", true);

        //Navigate To Location Screen
        Intent newIntent = new Intent(detection, LocationUpdateActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detection.startActivity(newIntent);
        detection.tracker.send(MapBuilder.createEvent("Auto Detection", "Cancel GPS", "Cancel GPS", null).build());

        // This finishes whatever instance the static accessor returns, which need not be the held
        // detection; a null instance is skipped.
        if(AutoDetection.getInstance() != null)
            AutoDetection.getInstance().finish();

        AppUtils.gpsRequested = false;
        // Both static flags are set only after the screen switch, so other code sees the GPS
        // request as ended and cancelled.
        AutoDetection.gpsCancelled = true;

        dialog.dismiss();
    }
}
