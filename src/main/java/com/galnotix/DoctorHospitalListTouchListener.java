/*
 * Keeps a gesture inside the touched view while it is pressed: the parent may not intercept from
 * press to release, and the view's own handler gets every event.
 */
package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the touched view keep a gesture from its parent. Interception is blocked on ACTION_DOWN (0)
 * and allowed again on ACTION_UP (1).
 */
class DoctorHospitalListTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorHospitalListTouchListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // getAction() is compared unmasked, so only single-pointer DOWN and UP match; MOVE, CANCEL
        // and pointer events leave the parent's flag as it is.
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The view gets the event through a direct call and true is returned, so the view handles
        // each event once and the default dispatch does not call onTouchEvent again.
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
