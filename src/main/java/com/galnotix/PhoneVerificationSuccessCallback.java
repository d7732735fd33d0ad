package com.galnotix;

import com.flurry.android.FlurryAgent;

/**
 * Success handler for phone verification. After closing the progress dialog, it passes the reply,
 * the phone number and the flag (boxed as Boolean) to the activity.
 */
class PhoneVerificationSuccessCallback implements com.android.volley.Response.Listener<String> {

    final RegisterActivity activity;

    final String phoneNumber;

    final boolean flag;

    PhoneVerificationSuccessCallback(RegisterActivity activity, String str, boolean z) {
        this.activity = activity;
        this.phoneNumber = str;
        this.flag = z;
    }

    @Override
    public void onResponse(String str) {
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 6", e.getMessage(), e.getClass().getName());
        }
        this.activity.handlePhoneVerificationResponse(str, this.phoneNumber, Boolean.valueOf(this.flag));
    }
}
