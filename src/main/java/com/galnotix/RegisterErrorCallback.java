/*
 * Volley error listener for the registration requests: it closes the activity's progress dialog if
 * one is showing, reports the request error to Flurry and puts the failure message in the status
 * text.
 */
package com.galnotix;

import com.flurry.android.FlurryAgent;

/**
 * Error handler for the sign-up and sign-in requests. It uses the same Flurry message as the phone
 * verification error handler, with a different dismiss tag.
 */
class RegisterErrorCallback implements com.android.volley.Response.ErrorListener {

    final RegisterActivity activity;

    RegisterErrorCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // A failure while dismissing is only logged, so the error report and status message below
        // still run.
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 9", e.getMessage(), e.getClass().getName());
        }
        FlurryAgent.onError("Exception on get Phone Existing verification", volleyError.getMessage(), volleyError.getClass().getName());
        this.activity.statusText.setText(this.activity.getString(R.string.msgReg_Failed));
    }
}
