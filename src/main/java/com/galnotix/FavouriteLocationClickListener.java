package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

class FavouriteLocationClickListener implements View.OnClickListener {

    final FavouriteActivity activity;

    FavouriteLocationClickListener(FavouriteActivity paramFavouriteActivity) {
        this.activity = paramFavouriteActivity;
    }

    public void onClick(View paramView) {
        // The flag is set before updateLocation() runs, so the activity already counts as
        // navigated away during the update.
        FavouriteActivity.navigatedAway = true;
        this.activity.tracker.a(bc.a("Saves",
                "Update Location", "Update Location", null)
                .a());
        this.activity.updateLocation();
    }
}
