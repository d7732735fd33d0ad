/*
 * Exposes methods to JavaScript running in the ad's WebView. Such calls arrive on the WebView's
 * JavaScript thread, not the UI thread, so showVideoPlayer and handleCommand only check their
 * input and post a task to AdTaskQueue to do the work.
 */
package com.lorvira.bridge;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;

import org.json.JSONObject;

import com.ads.core.AdTaskQueue;
import com.ads.util.AdUtils;

public class JsBridge {
    final AdContainer adView;

    public JsBridge(AdContainer adView) {
        this.adView = adView;
    }

    @JavascriptInterface
    public void log(String msg) {
        AdUtils.logInfo("from web page : " + msg);
    }

    @JavascriptInterface
    public void showVideoPlayer(final String params) {
        final JSONObject json = AdUtils.parseJson(params);
        String message = "showVideoPlayer json =  " + json;
        AdUtils.trace();
        // A null or empty JSON object marks the ad as not loaded and shows nothing.
        if (json == null || json.length() <= 0) {
            AdContainer.setLoaded(this.adView, false);
            return;
        }
        AdTaskQueue.post(new ShowAdViewTask(this, json));
    }

    @JavascriptInterface
    public void handleCommand(final String url) {

        String message = " command url = " + url + " trrrr " + URLDecoder.decode(url);
        AdUtils.trace();
        // Only URLs whose scheme is mraid are posted; any other scheme is dropped without notice.
        if (Uri.parse(url).getScheme().equals("mraid")) {
            AdTaskQueue.post(new MraidCommandTask(this, url));
        }
    }
}
