/*
 * Cancelling the dialog this listener is set on marks the activity's dialogCancelled flag, then
 * closes the doctor details screen.
 */
package com.galnotix;

import android.content.DialogInterface;

class DoctorCancelListener implements DialogInterface.OnCancelListener {
    final DoctorDetailsActivity activity;

    DoctorCancelListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        this.activity.dialogCancelled = true;
        this.activity.finish();
    }
}
