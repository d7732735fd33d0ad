package com.galnotix;

import android.view.View;

/**
 * Forwards every click to the activity; the clicked view is ignored.
 */
class ProfileActionTwoListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileActionTwoListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v) {
        p.onActionTwoClick();
    }
}
