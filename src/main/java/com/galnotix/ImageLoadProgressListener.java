/*
 * Shows a progress bar while a deal image loads and hides it when the load fails or completes; a
 * cancelled load leaves the bar as it is.
 */
package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadProgressListener
        implements ImageLoadingListener {
    final DealImagePagerAdapter pagerAdapter;
    final ProgressBar progressBar;

    ImageLoadProgressListener(DealImagePagerAdapter pagerAdapter, ProgressBar progressBar) {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
    }

    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A failure hides the bar just as success does; no error view is shown here.
     */
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        progressBar.setVisibility(View.GONE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After a cancel, a bar made visible by onLoadingStarted stays visible.
     */
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
