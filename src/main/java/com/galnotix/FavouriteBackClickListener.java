/*
 * Sends a Saves/Back event through the activity's tracker, then finishes the favourites screen,
 * returning to whichever screen is below it.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class FavouriteBackClickListener implements View.OnClickListener {

    final FavouriteActivity activity;

    FavouriteBackClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.tracker.send(MapBuilder.createEvent("Saves", "Back",
                "Back", null).build());
        this.activity.finish();
    }
}
