package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e.a.b.a.b;

/**
 * Load callbacks for one ImagePagerAdapter3 page. They toggle that page's spinner and counter.
 */
class PageLoadingListener implements com.e.a.b.f.a_2 {
        final ImagePagerAdapter3 adapter;
        final ProgressBar progressBar;
        final TextView counterView;

        PageLoadingListener(ImagePagerAdapter3 adapter, ProgressBar progressBar, TextView counterView) {
            this.adapter = adapter;
            this.progressBar = progressBar;
            this.counterView = counterView;
        }

        @Override
        public void a(String imageUri, View view) {
            progressBar.setVisibility(View.VISIBLE);
            // The counter stays hidden while loading and is shown again only on success.
            counterView.setVisibility(View.GONE);
        }

        @Override
        public void a(String imageUri, View view, b failReason) {
            // On failure only the spinner is hidden. The counter remains hidden.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void a(String imageUri, View view, Bitmap loadedImage) {
            progressBar.setVisibility(View.GONE);
            counterView.setVisibility(View.VISIBLE);
        }

        @Override
        public void b(String imageUri, View view) {
        }
}
