/*
 * Handles the cancel button of the Facebook email-request dialog. It logs the cancel, logs out of
 * Facebook under the same version and token rule as the back key, and closes the dialog.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;

class FacebookCancelClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    final Dialog dialog;

    FacebookCancelClickListener(RegisterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Facebook", "Email request", "CANCEL", null).build());
        try {
            if (Integer.parseInt(this.activity.sdkVersion) >= 15 && AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        } catch (Exception e) {
            FlurryAgent.onError("FacebookSDK Error in OS Login" + this.activity.osVersion + "/ " + this.activity.sdkVersion, e.getMessage(), e.getClass().getName());
        }
        // This line runs even when the logout step threw, so cancel still closes the dialog.
        this.dialog.dismiss();
    }
}
