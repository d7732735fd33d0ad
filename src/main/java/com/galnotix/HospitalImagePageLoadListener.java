/*
 * Load callbacks for one page of the hospital picture pager: they show that page's spinner while
 * its image loads and hide it when the load ends either way. Each page gets its own instance,
 * bound to its own ProgressBar.
 */
package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Load callbacks that only toggle one page's spinner. The image view itself is left to the loader.
 */
class HospitalImagePageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
        final HospitalImagePagerAdapter adapter;
        final ProgressBar progressBar;

        HospitalImagePageLoadListener(HospitalImagePagerAdapter adapter, ProgressBar progressBar) {
            this.adapter = adapter;
            this.progressBar = progressBar;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Shown when loading starts and hidden on both success and failure.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // No error image or retry is set here; the failed page simply shows no spinner.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // loadedImage is not used here; the loader puts it on the view.
            progressBar.setVisibility(View.GONE);
        }

        /**
         * No action here, so the spinner keeps whatever visibility it had.
         */
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
}
