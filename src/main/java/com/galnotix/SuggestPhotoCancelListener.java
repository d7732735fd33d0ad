/*
 * Closes the suggest screen's photo dialog when a dialog is cancelled, reaching it through the
 * photoDialog field of the activity it is given, and keeps any failure from reaching the caller.
 */
package com.galnotix;

import android.content.DialogInterface;

/** Listener used when the dialog is dismissed without user interaction. */
class SuggestPhotoCancelListener implements DialogInterface.OnCancelListener
{
    /**
     * The owning screen; its photoDialog is read at cancel time, so the dialog current then is the
     * one dismissed.
     */
    private final SuggestDoctorHospitalActivity activity;

    SuggestPhotoCancelListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog)
    {
        try
        {
            // Any exception, such as a null photoDialog, is printed and ignored so cancelling
            // never crashes.
            activity.photoDialog.dismiss();
        }
        catch(Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
