package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

class FavouriteBackClickListener implements View.OnClickListener {

    final FavouriteActivity activity;

    FavouriteBackClickListener(FavouriteActivity paramFavouriteActivity) {
        this.activity = paramFavouriteActivity;
    }

    public void onClick(View paramView) {
        this.activity.tracker.a(bc.a("Saves", "Back",
                "Back", null).a());
        // This only finishes the activity; unlike the location click, navigatedAway is not set.
        this.activity.finish();
    }
}
