package com.galnotix;

import android.content.DialogInterface;

class DoctorCancelListener implements DialogInterface.OnCancelListener {
    final DoctorDetailsActivity activity;

    DoctorCancelListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public void onCancel(DialogInterface paramDialogInterface) {
        // The flag is set before finish(), so it is already true when the activity starts closing.
        this.activity.dialogCancelled = true;
        this.activity.finish();
    }
}
