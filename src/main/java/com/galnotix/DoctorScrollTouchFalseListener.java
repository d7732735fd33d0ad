package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorScrollTouchFalseListener implements View.OnTouchListener {

    final DoctorDetailsActivity activity;

    DoctorScrollTouchFalseListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    /**
     * Interception is allowed on both DOWN and UP. Returning true consumes the event, so no other
     * touch handler receives it.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case 0:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case 1:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
