/*
 * A Universal Image Loader listener for one pager page, holding that page's spinner and page-count
 * text plus the ImagePagerAdapter that built it. A started load shows only the spinner, a
 * successful one swaps the spinner for the counter, and a failed one just hides the spinner.
 */
package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Per-page listener: swaps the page's spinner and its "n of m" text.
 */
class MultipleImageLoadListener implements ImageLoadingListener {

    final ImagePagerAdapter adapter;
    final ProgressBar progressBar;
    final TextView pageCountText;
    MultipleImageLoadListener(ImagePagerAdapter adapter,
            ProgressBar progressBar, TextView pageCountText) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.pageCountText = pageCountText;
    }
    
    /**
     * Every load or reload resets the page to spinner-only, even if an earlier load had shown the
     * counter.
     */
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
        // The counter is hidden while loading.
        pageCountText.setVisibility(View.GONE);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        // On failure the spinner goes away but the counter stays hidden.
        progressBar.setVisibility(View.GONE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        // The counter appears only after a successful load.
        pageCountText.setVisibility(View.VISIBLE);
    }

    /**
     * A cancelled load changes no view, so both views keep whatever the last callback set.
     */
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
