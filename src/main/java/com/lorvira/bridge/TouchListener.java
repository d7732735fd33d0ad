/*
 * Turns touches on a clickable ad view into click callbacks by counting move events between down
 * and up. The count lives in AdContainer.clickCount, shared across touches, and is reset to zero
 * by every event other than a move.
 */
package com.lorvira.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.ads.util.AdUtils;
import com.ads.util.UrlResolver;

final class TouchListener implements View.OnTouchListener {
    private AdContainer adView;
    TouchListener(AdContainer adView){
        this.adView = adView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns true, consuming the touch, while the view is not clickable or during moves; up
        // and other events return false so the view's own handling goes on.
        boolean handled = true;
        String message = "rrrrrrrrrrrrrr " + event.getAction() + " clickable " + this.adView.isClickable();
        AdUtils.trace();
        if(this.adView.isClickable()){
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                String countMessage = "xxxxxxxxx " + this.adView.clickCount;
                AdUtils.trace();
                // Capped at 10; any count above 4 already rules out a click.
                if(this.adView.clickCount < 10) {
                    this.adView.clickCount++;
                }
            } else if(event.getAction() == MotionEvent.ACTION_UP){
                // Only a short touch (few move events) counts as a click
                if(this.adView.clickCount <= 4) {
                    // For example, down, three moves, then up gives a count of 3 and fires the
                    // URL; six moves give 6 and nothing is fired.
                    UrlResolver.fireUrl((String) this.adView.extras.get("click_cb_url"));
                }
                this.adView.clickCount = 0;
                handled = false;
            } else {
                this.adView.clickCount = 0;
                handled = false;
            }
        }
        return handled;
    }
}
