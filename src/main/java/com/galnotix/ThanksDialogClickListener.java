/*
 * Closes the thank-you dialog: it saves show_thanks_message as false, resets and closes the
 * suggestion form on the activity, then dismisses the dialog.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.galnotix.utils.AppPreferences;

/** Listener used when the user clicks OK on the thanks dialog. */
class ThanksDialogClickListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final SuggestDoctorHospitalActivity activity;

    ThanksDialogClickListener(SuggestDoctorHospitalActivity activity
            , Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The flag is written before the activity calls, so it is saved even if resetForm or
        // closeSuggestion throws.
        AppPreferences.putBoolean("show_thanks_message", false);
        activity.resetForm();
        activity.closeSuggestion();
        // The dialog is dismissed last, after the form has been reset and closed.
        dialog.dismiss();
    }
}
