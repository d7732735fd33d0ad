package com.galnotix;

import android.view.ViewTreeObserver;

/**
 * Keeps the scroll view at the top after layout changes. It never unregisters, so every later
 * layout pass scrolls to the top again.
 */
class ScrollTopOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HospitalDetailsActivity activity;

    ScrollTopOnLayoutListener(HospitalDetailsActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Posted so the scroll runs after the current layout pass has finished.
        activity.scrollView.post(new ScrollTopRunnable(this));
    }
}
