package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileBlogClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileBlogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBlogClick();
    }
}
