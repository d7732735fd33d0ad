/*
 * Shows one page full-screen in a WebView. The address arrives as the "url" intent extra and is
 * loaded once in onCreate. The back key closes the activity instead of stepping back through the
 * page history, and onDestroy tears the WebView down so its resources are released.
 */
package com.lorvira.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;

import com.ads.util.AdUtils;

public class BrowserActivity extends Activity {
    private WebView webView;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InAppBrowser.openUrl starts this activity and puts the address under this key.
        this.url = this.getIntent().getStringExtra("url");
        try {
            this.url = new String(this.url.getBytes("utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The WebView is created in code and becomes the whole content view, so no layout resource
        // is involved.
        this.webView = new WebView(this);
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // Wide viewport lets the page's own viewport settings decide the layout width.
        settings.setUseWideViewPort(true);
        this.setContentView(this.webView);
        this.webView.setWebViewClient(new BrowserViewClient(this));
        this.webView.setWebChromeClient(new BrowserChromeClient(this));
        this.webView.loadUrl(this.url);
    }

    @Override
    public void onDestroy() {
        AdUtils.trace();
        super.onDestroy();
        // The null check makes a repeated destroy harmless, and clearing the field stops the
        // destroyed WebView from being used again.
        if (this.webView != null) {
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back always finishes the activity; every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
