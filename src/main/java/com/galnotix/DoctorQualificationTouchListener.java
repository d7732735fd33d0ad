/*
 * Claims each touch for its view: the parent's interception is turned off when a press starts and
 * again when it ends, and the event goes straight to the view.
 */
package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorQualificationTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorQualificationTouchListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    /**
     * Both DOWN and UP block interception, so after a touch the parent stays unable to intercept
     * until something else clears the flag.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // onTouchEvent is called directly and true returned, so the view handles each event once
        // and no default dispatch sees it again.
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
