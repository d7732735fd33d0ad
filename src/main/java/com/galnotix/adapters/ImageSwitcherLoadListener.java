package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.R;

/**
 * Toggles the dialog's shared progress bar; it is looked up by id on every callback.
 */
class ImageSwitcherLoadListener implements com.e.a.b.f.a_2 {

    final ImageSwitcherDialog dialog;

    ImageSwitcherLoadListener(ImageSwitcherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(String imageUri, View view) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Failure hides the bar just as success does, so the bar never stays spinning.
     */
    @Override
    public void a(String imageUri, View view,
                  com.e.a.b.a.b failReason) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view,
                  Bitmap loadedImage) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(String imageUri, View view) {

    }

}
