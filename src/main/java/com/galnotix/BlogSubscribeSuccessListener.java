package com.galnotix;

import com.android.volley.Response;

/**
 * The device subscription's reply: a "Success" status starts the push service.
 */
class BlogSubscribeSuccessListener implements Response.Listener<String> {

    final SplashActivity activity;

    BlogSubscribeSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handlePushResponse(response);
    }
}
