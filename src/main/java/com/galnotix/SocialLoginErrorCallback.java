package com.galnotix;

import com.flurry.android.FlurryAgent;

/**
 * Error handler for the social register request. It closes the progress dialog, reports the
 * error to Flurry and tells the user that the sign-up failed.
 */
class SocialLoginErrorCallback implements com.android.volley.Response.ErrorListener {

    final RegisterActivity activity;

    SocialLoginErrorCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 14", e.getMessage(), e.getClass().getName());
        }
        FlurryAgent.onError("Exception on social register", volleyError.getMessage(), volleyError.getClass().getName());
        this.activity.statusText.setText(this.activity.getString(R.string.msgReg_Failed));
    }
}
