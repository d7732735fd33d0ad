/*
 * Replaces the ad's web content with a ShowView built from the JSON that the page sent to
 * showVideoPlayer. It hides the ad through the controller, creates the ShowView on first use with
 * the ad's show_type added, attaches a ViewListener that forwards its events, adds it at full
 * size, and turns clickability off so TouchListener stops firing click callbacks.
 */
package com.lorvira.bridge;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import com.ads.video.ShowView;

final class ShowAdViewTask implements Runnable {
    final JsBridge bridge;
    private JSONObject json;
    ShowAdViewTask(JsBridge bridge, JSONObject json){
        this.bridge = bridge;
        this.json = json;
    }

    @Override
    public final void run () {
        this.bridge.adView.controller.setAdVisible(false);
        this.bridge.adView.controller.setAdVisible(false, ViewState.DEFAULT);
        // An existing ShowView is reused, so a later call keeps the first JSON and only gets a new
        // listener.
        if (this.bridge.adView.showView == null) {
            try {
                this.json.put("show_type", this.bridge.adView.extras.get("show_type"));
            } catch (JSONException e) {}
            this.bridge.adView.showView = new ShowView(this.bridge.adView.getContext(), this.bridge.adView, this.json);
        }
        this.bridge.adView.showView.setListener(new ViewListener(this));
        this.bridge.adView.addView(this.bridge.adView.showView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.bridge.adView.setClickable(false);
    }
}
