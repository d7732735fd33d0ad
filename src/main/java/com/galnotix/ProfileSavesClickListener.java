/*
 * The listener for the Saves menu row; onSavesClick logs the menu event and opens
 * FavouriteActivity.
 */
package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileSavesClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileSavesClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v) {
        p.onSavesClick();
    }
}
