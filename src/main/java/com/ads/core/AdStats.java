/*
 * A lazily created singleton that turns each report into a GET on the adStats endpoint and fires
 * it on a new thread without reading the reply.
 */
package com.ads.core;

import com.ads.net.UrlTracker;
import com.ads.util.AdUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports ad events, load results and completions to the ad server.
 */
public final class AdStats {
	private static AdStats instance;

	public static synchronized AdStats getInstance() {
		if (instance == null) {
			instance = new AdStats();
		}
		return instance;
	}

	public void notifyEvent(boolean result, Map<String, Object> params) {
		send("event", result, params);
	}

	public void notifyLoaded(boolean result, int type) {
		send("loaded", result, AdUtils.mapOf("type", type));
	}

	public void notifyComplete(boolean result) {
		send("complete", result, new HashMap<String, Object>());
	}

	private void send(String event, boolean result, Map<String, Object> params) {
		// For example, event "loaded" gives ...adStats?event=loaded&result=true&type=3. Keys and
		// values are appended without URL encoding, so they must already be URL-safe.
		StringBuilder url = new StringBuilder(AdConfig.adUrl("adStats")).append("?event=").append(event)
				.append("&result=").append(result);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			url.append('&').append(param.getKey()).append('=').append(param.getValue());
		}
		// With a null listener the reply is dropped, and a failure only reaches the log.
		new UrlTracker(url.toString(), null).execute(true);
	}
}
