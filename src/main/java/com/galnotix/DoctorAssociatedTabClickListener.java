package com.galnotix;

import android.view.View;

class DoctorAssociatedTabClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;

    DoctorAssociatedTabClickListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public void onClick(View paramView) {
        // Tab numbers start at 1 here; the other tab listener passes 2.
        this.activity.selectTab(1);
    }
}
