package com.galnotix;

class ScrollToTopRunnable implements Runnable {
    final DoctorLayoutListener listener;

    ScrollToTopRunnable(DoctorLayoutListener paramDoctorLayoutListener) {
        this.listener = paramDoctorLayoutListener;
    }

    public void run() {
        // 33 is View.FOCUS_UP, so this scrolls to the very top.
        this.listener.activity.scrollView.fullScroll(33);
    }
}
