package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorScrollViewTouchListener implements View.OnTouchListener {

    final DoctorDetailsActivity activity;

    DoctorScrollViewTouchListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Interception is allowed on both DOWN and UP. Returning true consumes the event, so no other
     * touch handler receives it.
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
