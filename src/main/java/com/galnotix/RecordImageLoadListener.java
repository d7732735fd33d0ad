/*
 * Receives the image loader's callbacks for one pager page. RecordImagePagerAdapter.loadImage
 * creates a fresh instance for each page, with that page's own spinner and counter, so callbacks
 * for one page never touch another page's views.
 */
package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Switches the page spinner and counter as the image load moves through its states.
 */
class RecordImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final RecordImagePagerAdapter adapter;
    final ProgressBar spinner;
    final TextView textView;
    /**
     * Both views must be non-null, because every callback except cancellation dereferences them.
     */
    RecordImageLoadListener(RecordImagePagerAdapter adapter, ProgressBar progressBar, TextView textView){
        this.adapter = adapter;
        spinner = progressBar;
        this.textView = textView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Shown first so the spinner stays visible for the whole load, until failure or completion
        // hides it.
        spinner.setVisibility(View.VISIBLE);
        // Hides the counter again in case the page view is reused.
        textView.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The counter stays hidden on this path, so a failed image shows no page number.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
        // Only this path reveals the counter.
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty; the spinner and counter keep their current state.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
