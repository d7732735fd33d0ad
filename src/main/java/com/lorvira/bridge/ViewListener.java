/*
 * Forwards events from the ShowView to the ad's own listener, reached through the task, the bridge
 * and the ad view. Each event is dropped when that listener is null.
 */
package com.lorvira.bridge;

import java.util.HashMap;

import com.ads.AdEventListener;
import com.ads.util.AdUtils;

final class ViewListener implements AdEventListener {
    private ShowAdViewTask task;
    ViewListener(ShowAdViewTask task){
        this.task = task;
    }
    @Override
    public final void onShow() {

        AdUtils.trace();
        if (this.task.bridge.adView.listener != null) {
            this.task.bridge.adView.listener.onShow();
        }
    }

    @Override
    public final void onResult(HashMap<String, Object> result) {
        AdUtils.trace();
        if (this.task.bridge.adView.listener != null) {
            // The incoming result map is modified in place: it gains the ad's type and a resize
            // flag of true before it is forwarded.
            result.put("type", this.task.bridge.adView.type);
            result.put("resize", true);
            this.task.bridge.adView.listener.onResult(result);
        }
    }

    @Override
    public final void onClose() {

        AdUtils.trace();
        if (this.task.bridge.adView.listener != null) {
            this.task.bridge.adView.listener.onClose();
        }
    }

    /**
     * Clicks reported by the ShowView are not forwarded.
     */
    @Override
    public final void onAdClick() {
    }
}
