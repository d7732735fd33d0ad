/*
 * The listener for the Reviews menu row; onReviewsClick logs the menu event and opens
 * ReviewsActivity.
 */
package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileReviewsClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileReviewsClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v) {
        p.onReviewsClick();
    }
}
