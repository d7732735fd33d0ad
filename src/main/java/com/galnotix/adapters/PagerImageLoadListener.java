/*
 * Per-page Universal Image Loader listener that ties one pager page's spinner and "n of m" label
 * to that page's image load. Start shows the spinner and hides the label, and completion hides the
 * spinner and shows the label. Failure only hides the spinner, so the label stays hidden, and
 * cancellation changes nothing.
 */
package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class PagerImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final MultiImagePagerAdapter owner;
    final TextView pageLabel;
    final ProgressBar progressBar;

    PagerImageLoadListener(MultiImagePagerAdapter adapter, ProgressBar progressBar, TextView label) {
        this.owner = adapter;
        this.progressBar = progressBar;
        this.pageLabel = label;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
        pageLabel.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // After a failure the page shows neither the spinner nor the label, only whatever the
        // ImageView holds.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                  Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        pageLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
