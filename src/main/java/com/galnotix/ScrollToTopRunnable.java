/*
 * Posted by DoctorLayoutListener after the first layout pass; brings the activity's scroll view
 * back to its top when run.
 */
package com.galnotix;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
    final DoctorLayoutListener listener;

    ScrollToTopRunnable(DoctorLayoutListener listener) {
        this.listener = listener;
    }

    public void run() {
        // Scrolls to the very top.
        this.listener.activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
