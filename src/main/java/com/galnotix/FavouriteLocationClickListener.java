package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/**
 * Handles the update-location control on the favourites screen: sets the static navigatedAway
 * flag, logs an analytics event, then hands off to the activity's updateLocation.
 */
class FavouriteLocationClickListener implements View.OnClickListener {

    final FavouriteActivity activity;

    FavouriteLocationClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FavouriteActivity.navigatedAway = true;
        this.activity.tracker.send(MapBuilder.createEvent("Saves",
                "Update Location", "Update Location", null)
                .build());
        this.activity.updateLocation();
    }
}
