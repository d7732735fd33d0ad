/*
 * Handles a back-button click on the suggestion screen: it sends one analytics event whose
 * category depends on whether the activity's askAFriend field equals the string "true", then
 * finishes the activity.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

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
            activity.tracker.send(MapBuilder.createEvent(
                    "Ask A Friend Response", "Back", "Back", null).build());
        }
        else
        {
            activity.tracker.send(MapBuilder.createEvent(
                    "Suggest Doctor/Hospital", "Back", "Back", null).build());
        }

        // Finishing comes after the event is sent, so the back click is recorded before the screen
        // closes.
        activity.finish();
    }
}
