package com.galnotix;

import com.flurry.android.FlurryAgent;

/**
 * Success handler for phone verification. After closing the progress dialog, it passes the reply,
 * the phone number and whether it is a sign-up to the activity.
 */
class PhoneVerificationSuccessCallback implements com.android.volley.Response.Listener<String> {

    final RegisterActivity activity;

    final String phoneNumber;

    final boolean isSignUp;

    PhoneVerificationSuccessCallback(RegisterActivity activity, String phoneNumber, boolean isSignUp) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.isSignUp = isSignUp;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 6", e.getMessage(), e.getClass().getName());
        }
        this.activity.handlePhoneVerificationResponse(response, this.phoneNumber, this.isSignUp);
    }
}
