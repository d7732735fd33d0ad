package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorAwardsTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorAwardsTouchListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Both DOWN and UP allow interception again, so the parent can always take over the gesture.
     * The event is still passed to the view.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        view.onTouchEvent(event);
        return true;
    }
}
