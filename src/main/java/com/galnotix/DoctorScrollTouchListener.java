package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the touched view keep a gesture from its parent. Interception is blocked on ACTION_DOWN (0)
 * and allowed again on ACTION_UP (1).
 */
class DoctorScrollTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorScrollTouchListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case 0:
                paramView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case 1:
                paramView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
