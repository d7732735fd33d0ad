package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.e.a.b.a.b;

/**
 * Load callbacks that only toggle one page's spinner. The image view itself is left to the loader.
 */
class ImageLoadingListener implements com.e.a.b.f.a_2 {
        final HospitalImagePagerAdapter adapter;
        final ProgressBar progressBar;

        ImageLoadingListener(HospitalImagePagerAdapter adapter, ProgressBar progressBar) {
            this.adapter = adapter;
            this.progressBar = progressBar;
        }

        @Override
        public void a(String imageUri, View view) {
            // Shown when loading starts and hidden on both success and failure.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void a(String imageUri, View view, b failReason) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void a(String imageUri, View view, Bitmap loadedImage) {
            progressBar.setVisibility(View.GONE);
        }

        /**
         * No action here, so the spinner keeps whatever visibility it had.
         */
        @Override
        public void b(String imageUri, View view) {
        }
}
