/*
 * Watches load progress in the ad's WebView and, the first time progress reaches 100, runs the
 * ad's one-time setup sequence; JavaScript alerts get default handling. The loaded flag on
 * AdContainer guards the sequence, so later loads that reach 100 do nothing until that flag is
 * cleared again.
 */
package com.lorvira.bridge;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ads.util.AdUtils;

final class ChromeClient extends WebChromeClient {
    private AdContainer adView;

    ChromeClient(AdContainer adView){
        this.adView = adView;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        String logMessage = "jsAlert url " + url + " message " + message;
        AdUtils.trace();
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        String message = "AF webview page onProgressChanged " + newProgress;
        AdUtils.trace();
        if (newProgress == 100) {
            if (!this.adView.loaded) {
                // The flag is set before the rest, so any later progress event at 100 skips the
                // whole setup.
                AdContainer.setLoaded(this.adView, true);
                this.adView.controller.reset();
                this.adView.setupLayout();
                this.adView.addProperty(new ConfigProperty(this.adView.config));
                this.adView.injectScripts();
                this.adView.notifyReady();
                AdContainer.onLoadFinished(this.adView);
            }
        }
    }
}
