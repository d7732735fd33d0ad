/*
 * Callbacks run on whichever thread ran the request. The response code is 0 when none was
 * received.
 */
package com.ads.net;

/**
 * Hears how a UrlTracker's request ended.
 */
public interface UrlTrackerListener {

	public void onSuccess(UrlTracker request);

	public void onFailure(UrlTracker request, int responseCode);
}
