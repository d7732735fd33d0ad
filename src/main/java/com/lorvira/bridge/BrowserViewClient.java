/*
 * Decides for each navigation in the in-app browser where the URL goes. http and https stay in the
 * WebView by returning false. Any other scheme, including a URL with none, goes to the system as
 * an ACTION_VIEW intent through Platform.startActivity and is consumed.
 */
package com.lorvira.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ads.Platform;

/**
 * Keeps web links in the in-app browser; other schemes (tel:, market: ...) go to the system.
 */
final class BrowserViewClient extends WebViewClient {
    private final Activity activity;

    BrowserViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        Platform.startActivity(this.activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
