/*
 * Builds and shows the GPS prompt dialog. Its two buttons and its key handling go to listener
 * objects, and each listener receives this prompt, so it reaches the shared context and tracker
 * through it.
 */
package com.galnotix.gps;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.R;

/**
 * The splash's GPS prompt, shown while both location providers are off: turn on opens the
 * location settings, cancel the manual locality choice, back closes the splash.
 */
public class SplashGpsPrompt {

    /**
     * Package-visible so that the listeners, given this prompt, can use the context and the
     * tracker.
     */
    final Context context;
    final EasyTracker analyticsTracker;

    public SplashGpsPrompt(Context context, EasyTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    public void showGpsDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gprs_alert_dialog);
        // The dialog is not cancelable, so Back and outside touches never dismiss it by
        // themselves; only the buttons and the key listener can close it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new TurnOnGpsListener(this, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new CancelGpsListener(this, dialog));
        dialog.setOnKeyListener(new GpsDialogKeyListener(this));
        dialog.show();
    }
}
