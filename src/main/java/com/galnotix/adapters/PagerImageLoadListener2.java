package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e.a.b.f.a_2;

/**
 * Per-page listener: swaps the page's spinner and its "n of m" text.
 */
class PagerImageLoadListener2 implements a_2 {

    final ImagePagerAdapter adapter;
    final ProgressBar progressBar;
    final TextView pageCountText;
    PagerImageLoadListener2(ImagePagerAdapter adapter,
            ProgressBar progressBar, TextView pageCountText) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.pageCountText = pageCountText;
    }
    
    public void a(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
        // The counter is hidden while loading.
        pageCountText.setVisibility(View.GONE);
    }

    public void a(String imageUri, View view, com.e.a.b.a.b reason) {
        // On failure the spinner goes away but the counter stays hidden.
        progressBar.setVisibility(View.GONE);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        // The counter appears only after a successful load.
        pageCountText.setVisibility(View.VISIBLE);
    }

    public void b(String imageUri, View view) {
    }

}
