/*
 * Intercepts every navigation in the ad's WebView and routes it by scheme: tel opens the dialer,
 * sms opens messaging with an optional body, mraid goes to AdContainer.handleUri, and any other
 * URL goes to an external ACTION_VIEW activity. Every branch except mraid reports through
 * AdContainer.onUrlHandled. A page load error is reported to the ad's listener as a failed result
 * with zero size.
 */
package com.lorvira.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;

import com.ads.Platform;
import com.ads.util.AdUtils;

final class ViewClient extends WebViewClient {
    private AdContainer adView;

    ViewClient(AdContainer adView){
        this.adView = adView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        String message = "AF webview page Started url= " + url;
        AdUtils.trace();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String message = "AF webview page Finished url= " + url;
        AdUtils.trace();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String message = "AF webview shouldOverrideUrlLoading url= " + url;
        AdUtils.trace();
        if (!this.adView.destroyed) {
            Uri uri = Uri.parse(url);
            uri.getHost();
            String scheme = uri.getScheme();
            if ("tel".equals(scheme)) {
                final String number = url.substring(scheme.length() + 1, url.length());
                Platform.dial(this.adView.getContext(), number);
                AdContainer.onUrlHandled(this.adView);
            } else if ("sms".equals(scheme)) {
                // The whole URL is decoded before splitting, so "sms:123?body=hi%20there" gives
                // the number "123" and the body "hi there".
                url = URLDecoder.decode(url);
                String smsBody = "";
                if (url.contains("?body=")) {
                    String[] params = url.split("body=", -1);
                    url = params[0].substring(0, params[0].length() - 1);
                    smsBody = params[1];
                }
                final String number = url.substring(scheme.length() + 1, url.length());
                Platform.sendSms(this.adView.getContext(), number, smsBody);
                AdContainer.onUrlHandled(this.adView);
            } else if ("mraid".equals(scheme)) {
                // mraid commands are not reported as handled URLs, unlike the other branches.
                AdContainer.handleUri(this.adView, URI.create(url));
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Platform.startActivity(this.adView.getContext(), intent);
                AdContainer.onUrlHandled(this.adView);
            }
        }
        return true;
    }


    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AdUtils.logError(null, "AF webview page Finished code=  " + errorCode + " desc " + description);
        // Without a listener the error is only logged; otherwise the result carries result false
        // with w and h set to 0.
        if (this.adView.listener != null) {
            HashMap<String, Object> result = new HashMap<String, Object>();
            result.put("result", false);
            result.put("w", 0);
            result.put("h", 0);
            this.adView.listener.onResult(result);
        }
    }
}
