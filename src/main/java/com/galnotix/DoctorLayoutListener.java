package com.galnotix;

import android.view.ViewTreeObserver;

class DoctorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DoctorDetailsActivity activity;

    DoctorLayoutListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public void onGlobalLayout() {
        // Posting defers the scroll until after this layout pass. A scroll is posted again on
        // every later layout that reaches this listener.
        this.activity.scrollView.post(new ScrollToTopRunnable(this));
    }
}
