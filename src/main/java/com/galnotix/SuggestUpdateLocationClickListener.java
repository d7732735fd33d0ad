/*
 * Handles the update-location button on the suggest screen. It raises the activity's static update
 * flag, logs an analytics event in the category matching the screen's mode, and then asks the
 * activity to update the location.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/** Listener used when the user clicks the update location button. */
class SuggestUpdateLocationClickListener implements View.OnClickListener
{
    private final SuggestDoctorHospitalActivity activity;

    SuggestUpdateLocationClickListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Static flag shared by every instance of the activity. It is set before updateLocation()
        // runs, so that call already sees it as true.
        SuggestDoctorHospitalActivity.isUpdateLocation = true;


        // Same mode test as the terms span, so both events from one screen share a category.
        if (activity.askAFriend.equals("true"))
        {
            activity.tracker.send(MapBuilder.createEvent(
                    "Ask A Friend Response", "Update Location", "Update Location", null).build());
        }
        else
        {
            activity.tracker.send(MapBuilder.createEvent(
                    "Suggest Doctor/Hospital", "Update Location", "Update Location", null).build());
        }

        activity.updateLocation();
    }
}
