/*
 * Inflates the web view screen, sets its header from the title extra and loads the key extra into
 * a WebView.
 */
package com.galnotix;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows a web page in the app: extra "key" is the URL, "title" is "TOU" (terms of use) or "PP"
 * (privacy policy).
 */
public class LoadUrlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_web_view);
        // Any title other than "PP", including a missing one, shows the terms of use header.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.txtHeader)).setText("PP".equals(title) ? R.string.privacy_policy : R.string.terms_of_use);
        WebView webView = (WebView) findViewById(R.id.webview);
        // With a WebViewClient set, links open inside this WebView and are not handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("key"));
    }
}
