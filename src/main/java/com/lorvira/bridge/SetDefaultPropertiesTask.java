/*
 * Publishes the ad view's laid-out size and position to the page by setting
 * window.mraidbridge.defaultProperties to a JSON object with width, height, x and y. Like
 * ScreenSizeTask, it reposts itself every 500 ms until the view has a positive width, then
 * measures and runs the script once.
 */
package com.lorvira.bridge;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.ads.Platform;
import com.ads.core.AdTaskQueue;
import com.ads.util.AdUtils;

final class SetDefaultPropertiesTask implements Runnable {
    private AdContainer adView;
    SetDefaultPropertiesTask(AdContainer adView){
        this.adView = adView;
    }
    @Override
    public final void run() {
        // A width of zero means the view has not been laid out yet, so every value would come out
        // as zero.
        if(adView.getWidth() <= 0){
            AdTaskQueue.postDelayed(this, 500);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.adView.getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // Pixel values are converted to density-independent pixels
            json.put("width", (int)(this.adView.getWidth() * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)));
            json.put("height", (int)(this.adView.getHeight() * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)));
            int[] location = new int[2];
            this.adView.getLocationOnScreen(location);
            String message = "location x " + location[0] + " y = " + location[1];
            AdUtils.trace();
            // For example, at 320 dpi a screen y of 250 px with a 50-px status bar gives
            // (int)((250 − 50) × 160 / 320) = 100.
            json.put("x", (int)(location[0] * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)));
            json.put("y", (int)((location[1] - Platform.getStatusBarHeight(this.adView.getContext())) * ((double) DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi)));
        } catch (JSONException e) {
        }
        // The script always runs after measuring, carrying whichever keys were put into the
        // object.
        this.adView.runScript("window.mraidbridge.defaultProperties=" + json.toString() + ";");

    }
}
