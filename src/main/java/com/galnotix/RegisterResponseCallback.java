/*
 * Volley success listener for the register request. It closes the activity's shared progress
 * dialog and then hands the reply text to the activity.
 */
package com.galnotix;

import com.flurry.android.FlurryAgent;

class RegisterResponseCallback implements com.android.volley.Response.Listener<String> {

    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // If the dismiss fails, the error is reported to Flurry, and the reply is still handled.
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 8", e.getMessage(), e.getClass().getName());
        }
        this.activity.handleRegisterResponse(response);
    }
}
