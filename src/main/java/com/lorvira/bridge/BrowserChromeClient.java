/*
 * A WebChromeClient for the in-app browser that copies each page title the WebView reports into
 * the title of the given activity, so the title follows navigation.
 */
package com.lorvira.bridge;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's title as the in-app browser's title.
 */
final class BrowserChromeClient extends WebChromeClient {
    private final Activity activity;

    BrowserChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        this.activity.setTitle(title);
    }
}
