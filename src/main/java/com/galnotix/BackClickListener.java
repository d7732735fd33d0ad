package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

/** Listener used when the back button is clicked. */
class BackClickListener implements View.OnClickListener
{
    private final SuggestDoctorHospitalActivity activity;

    BackClickListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Call Google Analytic
        if (activity.askAFriend.equals("true"))
        {
            activity.tracker.a(bc.a(
                    "Ask A Friend Response", "Back", "Back", null).a());
        }
        else
        {
            activity.tracker.a(bc.a(
                    "Suggest Doctor/Hospital", "Back", "Back", null).a());
        }

        // finish() runs after either tracker call, so the chosen branch always executes before the
        // screen closes.
        activity.finish();
    }
}
