package com.galnotix;

import android.view.View;

class DoctorAssociatedTabClickListener implements View.OnClickListener {
    final DoctorDetailsActivity activity;

    DoctorAssociatedTabClickListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Tab numbers start at 1 here; the other tab listener passes 2.
        this.activity.selectTab(1);
    }
}
