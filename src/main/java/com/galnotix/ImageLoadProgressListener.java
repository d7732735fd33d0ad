package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.e.a.b.a.b;
import com.e.a.b.f.a_2;

/**
 * Shows or hides one page's spinner as its image load moves along.
 */
class ImageLoadProgressListener
        implements a_2 {
    final ImagePagerAdapter2 pagerAdapter;
    final ProgressBar progressBar;

    ImageLoadProgressListener(ImagePagerAdapter2 pagerAdapter, ProgressBar progressBar) {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
    }

    public void a(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Failed and finished loads both hide the spinner.
     */
    public void a(String imageUri, View view, b reason) {
        progressBar.setVisibility(View.GONE);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This callback leaves the spinner as it is.
     */
    public void b(String imageUri, View view) {
    }
}
