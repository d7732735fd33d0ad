package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorScrollTouchAltListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorScrollTouchAltListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    /**
     * Both DOWN and UP block interception, so after a touch the parent stays unable to intercept
     * until something else clears the flag.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case 0:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case 1:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
