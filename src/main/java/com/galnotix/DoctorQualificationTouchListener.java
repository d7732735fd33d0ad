package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorQualificationTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorQualificationTouchListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Both DOWN and UP block interception, so after a touch the parent stays unable to intercept
     * until something else clears the flag.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        view.onTouchEvent(event);
        return true;
    }
}
