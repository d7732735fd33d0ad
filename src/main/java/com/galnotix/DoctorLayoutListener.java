package com.galnotix;

import android.view.ViewTreeObserver;

class DoctorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DoctorDetailsActivity activity;

    DoctorLayoutListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Posting defers the scroll until after this layout pass. Only the first layout scrolls:
        // the listener unregisters, so later layouts keep where the user has scrolled.
        this.activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.scrollView.post(new ScrollToTopRunnable(this));
    }
}
