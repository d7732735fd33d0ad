package com.galnotix;

import android.view.ViewTreeObserver;

/**
 * Puts the scroll view at the top after its first layout, then unregisters, so a later layout pass
 * keeps where the user has scrolled.
 */
class ScrollTopOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HospitalDetailsActivity activity;

    ScrollTopOnLayoutListener(HospitalDetailsActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Posted so the scroll runs after the current layout pass has finished.
        activity.scrollView.post(new ScrollTopRunnable(this));
    }
}
