package com.galnotix.adapters;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.R;

/**
 * Shows the dialog's progress bar while an image loads, and hides it on failure or on completion.
 */
class ImageLoadProgressListener implements com.e.a.b.f.a_2 {
    final Dialog dialog;

    ImageLoadProgressListener(final MedRecordAdapter object, final Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 0 is View.VISIBLE.
     */
    @Override
    public void a(final String s, final View view) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(0);
    }

    @Override
    public void a(final String s, final View view, final com.e.a.b.a.b failReason) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    @Override
    public void a(final String s, final View view, final Bitmap bitmap) {
        ((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
    }

    /**
     * This callback does nothing, so the bar keeps its current visibility.
     */
    @Override
    public void b(final String s, final View view) {
    }
}
