package com.galnotix;

import android.view.MotionEvent;
import android.view.View;

class DoctorScrollTouchAltListener implements View.OnTouchListener {
    final DoctorDetailsActivity activity;

    DoctorScrollTouchAltListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Both DOWN and UP block interception, so after a touch the parent stays unable to intercept
     * until something else clears the flag.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case 1:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        view.onTouchEvent(event);
        return true;
    }
}
