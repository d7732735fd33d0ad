package com.lorvira.bridge;

import com.ads.util.AdUtils;

final class LoadUrlTask implements Runnable{
    private AdContainer adView;
    private String url;
    LoadUrlTask(AdContainer adView, String url){
        this.adView = adView;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            if (!adView.destroyed) {
                adView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            AdUtils.logError(e, "load url error");
        }
    }
}
