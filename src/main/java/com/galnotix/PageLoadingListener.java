/*
 * Spinner and counter visibility follow the loading stages: at start the spinner shows and the
 * counter hides, and on success the spinner hides and the counter shows again.
 */
package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Load callbacks for one HospitalImageDialogPagerAdapter page. They toggle that page's spinner and
 * counter.
 */
class PageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
        /**
         * The fields hold the views of a single page, so each listener instance serves one page's
         * load.
         */
        final HospitalImageDialogPagerAdapter adapter;
        final ProgressBar progressBar;
        final TextView counterView;

        PageLoadingListener(HospitalImageDialogPagerAdapter adapter, ProgressBar progressBar, TextView counterView) {
            this.adapter = adapter;
            this.progressBar = progressBar;
            this.counterView = counterView;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            progressBar.setVisibility(View.VISIBLE);
            counterView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // Only the spinner is hidden, so after a failure the counter stays hidden as it was
            // set at start.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            progressBar.setVisibility(View.GONE);
            counterView.setVisibility(View.VISIBLE);
        }

        /**
         * Cancellation changes nothing, so a spinner shown at start stays visible.
         */
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
}
