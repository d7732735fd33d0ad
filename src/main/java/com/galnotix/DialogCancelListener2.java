package com.galnotix;

import android.content.DialogInterface;

/** Listener used when the dialog is dismissed without user interaction. */
class DialogCancelListener2 implements DialogInterface.OnCancelListener
{
    private final SuggestDoctorHospitalActivity activity;

    DialogCancelListener2(SuggestDoctorHospitalActivity activity)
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
