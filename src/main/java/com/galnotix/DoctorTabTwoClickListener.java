package com.galnotix;

import android.view.View;

class DoctorTabTwoClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;

    DoctorTabTwoClickListener(DoctorDetailsActivity doctorDetailsActivity) {
        this.activity = doctorDetailsActivity;
    }

    public void onClick(View view) {
        // Same as the first tab listener, but passes 2.
        this.activity.selectTab(2);
    }
}
