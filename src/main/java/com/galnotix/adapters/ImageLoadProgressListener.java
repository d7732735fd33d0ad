/*
 * Universal Image Loader listener that shows the dialog's progress bar while an image loads and
 * hides it once loading fails or completes. Each callback looks the bar up by R.id.progressBar, so
 * the dialog's layout must contain that id or setVisibility throws on null.
 */
package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.MedicalRecordsAdapter;
import com.galnotix.R;

class ImageLoadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final Dialog dialog;

    ImageLoadProgressListener(final MedicalRecordsAdapter adapter, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    /**
     * A cancelled load leaves the bar as it was, visible if loading had started.
     */
    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }
}
