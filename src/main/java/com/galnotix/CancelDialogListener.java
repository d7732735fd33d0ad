/*
 * Finishes the medical reports activity whenever the dialog it is registered on is cancelled, and
 * does nothing else.
 */
package com.galnotix;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    private final MedicalReportsActivity activity;

    CancelDialogListener(MedicalReportsActivity medicalReportsActivity)
    {
        activity = medicalReportsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();


    }
}
