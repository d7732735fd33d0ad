/*
 * Gives gestures back to the parent: a press and its release both re-enable the parent's
 * interception, clearing any earlier block on its ancestors.
 */
package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorScrollViewTouchListener implements View.OnTouchListener {

    final DoctorDetailsActivity activity;

    DoctorScrollViewTouchListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    /**
     * Interception is allowed on both DOWN and UP. Returning true consumes the event, so no other
     * touch handler receives it.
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
        // The view still gets the event through its own onTouchEvent, so its normal click and
        // scroll handling keeps working.
        paramView.onTouchEvent(paramMotionEvent);
        return true;
    }
}
