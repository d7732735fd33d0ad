package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.R;

/**
 * Universal Image Loader listener that shows the dialog's R.id.progressBar when a load starts and
 * hides it when the load completes or fails, while a cancelled load leaves it as it is. The bar is
 * looked up on each callback, so the dialog's content must contain that id or the callbacks throw
 * a NullPointerException.
 */
public class ImageSwitcherLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    /**
     * Any Dialog whose layout holds R.id.progressBar; ImageSwitcherDialog passes itself.
     */
    final android.app.Dialog dialog;

    public ImageSwitcherLoadListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                  com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                  Bitmap loadedImage) {
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
