/*
 * Cancel handler for the hospital screen's loading dialog: it marks the activity cancelled and
 * closes it, so the activity ignores a late details reply or error.
 */
package com.galnotix;

import android.content.DialogInterface;

class HospitalDetailsCancelListener implements DialogInterface.OnCancelListener {
    final HospitalDetailsActivity activity;

    HospitalDetailsCancelListener(HospitalDetailsActivity hospitalDetailsActivity) {
        activity = hospitalDetailsActivity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        // Set before finish() so the activity already reads as cancelled while it closes.
        activity.isCancelled = true;
        activity.finish();
    }
}
