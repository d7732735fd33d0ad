package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileParentsReportsClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileParentsReportsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onParentsReportsClick();
    }
}
