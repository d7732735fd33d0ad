/*
 * Passes a tab tap on to the activity, which does the switching in selectTab; the tapped view is
 * ignored, so every view with this listener selects the same tab.
 */
package com.galnotix;

import android.view.View;

class DoctorQualificationTabClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;

    DoctorQualificationTabClickListener(DoctorDetailsActivity doctorDetailsActivity) {
        this.activity = doctorDetailsActivity;
    }

    public void onClick(View view) {
        // Same as the first tab listener, but passes 2.
        this.activity.selectTab(2);
    }
}
