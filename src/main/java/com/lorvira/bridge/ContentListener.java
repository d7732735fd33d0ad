/*
 * Receives the result of fetching ad content by URL. On success the fetched HTML is loaded into
 * the ad container; on failure the container's loaded flag is cleared, so no load counts as
 * finished.
 */
package com.lorvira.bridge;

import com.ads.net.UrlTrackerListener;
import com.ads.net.UrlTracker;
import com.ads.util.AdUtils;

final class ContentListener implements UrlTrackerListener {
    private AdContainer adView;
    ContentListener(AdContainer adView){
        this.adView = adView;
    }

    @Override
    public final void onSuccess(UrlTracker urlTracker) {
        String html = urlTracker.getContent();
        String message = " is a url url = " + urlTracker.getUrl() + "   " + html;
        AdUtils.trace();
        this.adView.loadContent(html);
    }

    @Override
    public final void onFailure(UrlTracker requester, int code) {
        AdContainer.setLoaded(this.adView, false);
    }
}
