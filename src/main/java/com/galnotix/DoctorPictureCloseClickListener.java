package com.galnotix;

import android.app.Dialog;
import android.view.View;

class DoctorPictureCloseClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;
    final Dialog dialog;

    DoctorPictureCloseClickListener(DoctorDetailsActivity paramDoctorDetailsActivity, Dialog paramDialog) {
        this.activity = paramDoctorDetailsActivity;
        this.dialog = paramDialog;
    }

    public void onClick(View paramView) {
        // This only dismisses the dialog, and dismissing does not trigger a cancel listener. The
        // stored activity is never used.
        this.dialog.dismiss();
    }
}
