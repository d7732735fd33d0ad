/*
 * Handles keys on the Facebook email-request dialog. A back press logs an analytics event, logs
 * the user out of Facebook when allowed, and closes the dialog.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;

class FacebookBackKeyListener implements DialogInterface.OnKeyListener {

    final RegisterActivity activity;

    FacebookBackKeyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Facebook", "Email request", "BACK", null).build());
            try {
                // Logout runs only when the version is 15 or above and a current token exists. A
                // non-numeric sdkVersion throws here; the catch reports it to Flurry, and the
                // dialog is still dismissed below.
                if (Integer.parseInt(this.activity.sdkVersion) >= 15 && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
            } catch (Exception e) {
                FlurryAgent.onError("FacebookSDK Error in OS Login" + this.activity.osVersion + "/ " + this.activity.sdkVersion, e.getMessage(), e.getClass().getName());
            }
            dialogInterface.dismiss();
        }
        // Returning true marks every key as handled, not only back, so the dialog gets no default
        // key handling.
        return true;
    }
}
