/*
 * Reports the ad view's size and on-screen position as a ViewBounds property once the view has
 * been laid out. Until the view has a positive width, the task reposts itself every 500 ms, so it
 * keeps retrying for as long as the width stays zero.
 */
package com.lorvira.bridge;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ads.Platform;
import com.ads.core.AdTaskQueue;
import com.ads.util.AdUtils;

final class ScreenSizeTask implements Runnable {
    private AdContainer adView;
    ScreenSizeTask(AdContainer adView){
        this.adView = adView;
    }
    @Override
    public final void run() {
        // A width of zero means no layout pass has happened yet, and measuring now would report
        // zero bounds.
        if(this.adView.getWidth() <= 0){
            AdTaskQueue.postDelayed(this, 500);
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.adView.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        // densityDpi gives the scale 160 / densityDpi; for example, a 480-px-wide view at 240 dpi
        // reports (int)(480 × 160 / 240) = 320, and the cast drops any fraction.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int[] location = new int[2];
        // The screen position includes the status bar, so y has the status bar height taken off
        // before scaling and is measured from just below it.
        this.adView.getLocationOnScreen(location);
        String message = "location x " + location[0] + " y = " + location[1]

                + " getWidth() " + adView.getWidth() + " getHeight() " + adView.getHeight();
        AdUtils.trace();
        // Bounds are reported in density-independent pixels
        this.adView.addProperty(new ViewBounds(

                (int)(this.adView.getWidth() * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)),
                (int)(this.adView.getHeight() * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)),
                (int)(location[0] * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)),
                (int)((location[1] - Platform.getStatusBarHeight(this.adView.getContext())) * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi))
        ));

    }


}
