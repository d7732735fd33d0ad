/*
 * Shows the progressBar view of a FavoritePicSwitcherDialog while an image loads, and hides it
 * when the load fails or completes. A cancelled load leaves the bar as it is.
 */
package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galnotix.R;

class ImageLoadListener implements ImageLoadingListener {
    /**
     * Dialog whose layout holds the progress bar. Each callback looks the bar up by id on every
     * call instead of keeping a reference to it.
     */
    final FavoritePicSwitcherDialog dialog;

    ImageLoadListener(FavoritePicSwitcherDialog dialog) {
        this.dialog = dialog;
    }

    public void onLoadingStarted(String imageUri, View view) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }
}
