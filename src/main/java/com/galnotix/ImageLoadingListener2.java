package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e.a.b.a.b;

/**
 * Switches the page spinner and counter as the image load moves through its states.
 */
class ImageLoadingListener2 implements com.e.a.b.f.a_2 {

    final ImagePagerAdapter4 i;
    final ProgressBar spinner;
    final TextView textView;
    ImageLoadingListener2(ImagePagerAdapter4 ip, ProgressBar progressBar, TextView tv){
        i = ip;
        spinner = progressBar;
        textView = tv;
    }

    @Override
    public void a(String imageUri, View view) {
        spinner.setVisibility(View.VISIBLE);
        // Hides the counter again in case the page view is reused.
        textView.setVisibility(View.GONE);

    }

    @Override
    public void a(String imageUri, View view, b failReason) {
        // The counter stays hidden on this path, so a failed image shows no page number.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
        // Only this path reveals the counter.
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty; the spinner and counter keep their current state.
     */
    @Override
    public void b(String imageUri, View view) {

    }

}
