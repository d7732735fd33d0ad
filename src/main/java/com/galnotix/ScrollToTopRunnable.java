package com.galnotix;

import android.view.View;

class DoctorScrollToTopRunnable implements Runnable {
    final DoctorLayoutListener listener;

    DoctorScrollToTopRunnable(DoctorLayoutListener listener) {
        this.listener = listener;
    }

    public void run() {
        // Scrolls to the very top.
        this.listener.activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
