/*
 * Loads the ad's HTML into the view with no base URL, as UTF-8 text/html, when AdTaskQueue runs
 * it. A destroyed view is skipped, and any error from the load is only logged.
 */
package com.lorvira.bridge;

import com.ads.util.AdUtils;

final class LoadContentTask implements Runnable{
    private AdContainer adView;
    private String html;
    LoadContentTask(AdContainer adView, String html){
        this.adView = adView;
        this.html = html;
    }

    @Override
    public final void run() {
        try {
            if (!adView.destroyed) {
                adView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            AdUtils.logError(e, "load url error");
        }
    }
}
