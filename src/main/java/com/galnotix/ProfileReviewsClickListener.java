package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileReviewsClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileReviewsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onReviewsClick();
    }
}
