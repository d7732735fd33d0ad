package com.galnotix;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    private final MedicalReportsActivity activity;

    BackButtonClickListener(MedicalReportsActivity medicalReportsActivity) {
        activity = medicalReportsActivity;
    }

    @Override
    public void onClick(View view) {
        // The event is sent before finish(), while the activity is still running.
        activity.tracker.a(com.google.a.c.a.bc.a("Parent Record", "Back", "Back", null).a());
        activity.finish();

    }
}
