package com.galnotix;

class DoctorScrollToTopRunnable implements Runnable {
    final DoctorLayoutListener listener;

    DoctorScrollToTopRunnable(DoctorLayoutListener paramDoctorLayoutListener) {
        this.listener = paramDoctorLayoutListener;
    }

    public void run() {
        // 33 is View.FOCUS_UP, so this scrolls to the very top.
        this.listener.activity.scrollView.fullScroll(33);
    }
}
