package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.e.a.b.f.a_2;
import com.galnotix.R;

/**
 * Drives the dialog's one progress bar, so both picture loads show and hide the same spinner.
 */
class ImageLoadListener implements a_2 {
    final ImageSwitcherDialog2 dialog;

    ImageLoadListener(ImageSwitcherDialog2 imageSwitcherDialog2) {
        dialog = imageSwitcherDialog2;
    }

    /**
     * Spinner shown when this callback fires.
     */
    public void a(String imageUri, View view) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(0);
    }

    /**
     * Spinner hidden on the overload carrying a reason.
     */
    public void a(String imageUri, View view, com.e.a.b.a.b reason) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(8);
    }

    /**
     * Spinner hidden on the overload carrying the bitmap.
     */
    public void a(String imageUri, View view, Bitmap loadedImage) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(8);
    }

    public void b(String imageUri, View view) {
    }
}
