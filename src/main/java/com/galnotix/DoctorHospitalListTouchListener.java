package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the touched view keep a gesture from its parent. Interception is blocked on ACTION_DOWN (0)
 * and allowed again on ACTION_UP (1).
 */
class DoctorHospitalListTouchListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorHospitalListTouchListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        view.onTouchEvent(event);
        return true;
    }
}
