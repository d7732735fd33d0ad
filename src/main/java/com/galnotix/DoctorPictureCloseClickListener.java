/*
 * Close button for a dialog: a tap dismisses the dialog this listener was built with.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

class DoctorPictureCloseClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;
    /**
     * Set once at construction; every tap acts on this same dialog instance.
     */
    final Dialog dialog;

    DoctorPictureCloseClickListener(DoctorDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // This only dismisses the dialog, and dismissing does not trigger a cancel listener. The
        // stored activity is never used.
        this.dialog.dismiss();
    }
}
