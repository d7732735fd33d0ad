package com.galnotix;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;

/**
 * The device subscription failed: reported to Flurry; the splash goes on.
 */
class BlogSubscribeErrorListener implements Response.ErrorListener {

    final SplashActivity activity;

    BlogSubscribeErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FlurryAgent.onError("Device subscription error", String.valueOf(error.getMessage()), error.getClass().getName());
    }
}
