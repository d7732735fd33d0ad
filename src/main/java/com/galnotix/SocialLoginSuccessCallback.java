/*
 * Volley success listener for the social register request. It may record request timing, closes
 * the shared progress dialog, and then hands the reply to the activity along with the email and
 * social data it was built with.
 */
package com.galnotix;

import com.flurry.android.FlurryAgent;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class SocialLoginSuccessCallback implements com.android.volley.Response.Listener<String> {

    final RegisterActivity activity;

    final String email;

    final String socialData;

    SocialLoginSuccessCallback(RegisterActivity activity, String email, String socialData) {
        this.activity = activity;
        this.email = email;
        this.socialData = socialData;
    }

    @Override
    public void onResponse(String response) {
        // Timing is captured only when the shared request counter is exactly 1. For any other
        // count, the start values already stored are kept.
        if (AppConstants.REQUEST_COUNTER == 1) {
            this.activity.requestTimeStamp = AppUtils.getStartTime();
            AppUtils.requestStartMillis = System.currentTimeMillis();
        }
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 13", e.getMessage(), e.getClass().getName());
        }
        this.activity.handleSocialRegisterResponse(response, this.email, this.socialData);
    }
}
