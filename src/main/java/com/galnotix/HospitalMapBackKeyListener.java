/*
 * Back-key handler for the map prompt dialog: on Back it sends an analytics event and closes the
 * dialog, and any exception goes to Flurry instead of being thrown.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;

class HospitalMapBackKeyListener implements DialogInterface.OnKeyListener {
    final HospitalDetailsActivity activity;

    HospitalMapBackKeyListener(HospitalDetailsActivity hospitalDetailsActivity) {
        activity = hospitalDetailsActivity;
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The key action is not checked, so this branch runs for both press and release.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Details", "Map", "Map Dialog Cancel By Back Button", null).build());
                // Dismiss comes after the event, so if send throws the dialog stays open even
                // though Back is still consumed.
                dialogInterface.dismiss();
            } catch (Exception e) {
                FlurryAgent.onError("Exception on click of back button of map", e.getMessage(), e.getClass().getName());
            }
        }
        // Only Back is consumed; other keys reach the dialog as usual.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
