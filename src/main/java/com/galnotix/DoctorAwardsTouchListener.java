package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorAwardsTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorAwardsTouchListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    /**
     * Both DOWN and UP allow interception again, so the parent can always take over the gesture.
     * The event is still passed to the view.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
