/*
 * load() stores the size and position, copies them with the ad type into the container's config,
 * and fires a GET to the ad endpoint with this object as listener. The callbacks run on that
 * request thread, not the main thread. A reply that parses to a JSON object fills the container's
 * extras and type and makes it load content_url. A failed request or unparsable text ends in
 * AdContainer.setLoaded(container, false).
 */
package com.ads.core;

import android.app.Activity;
import android.view.View;

import com.ads.AdEventListener;
import com.ads.AdResultListener;
import com.ads.AdSettings;
import com.ads.JsonCallback;
import com.ads.net.UrlTrackerListener;
import com.ads.net.UrlTracker;
import com.ads.util.AdUtils;
import com.lorvira.bridge.AdContainer;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * One ad placement: asks the ad server for an ad of the given size and position, then shows the
 * ad's content in an AdContainer. The result goes to the listener.
 */
public class AdView implements UrlTrackerListener, AdResultListener, JsonCallback {
	private final AdContainer container;
	/**
	 * This is 0 until setAdType is called, and it must be set before load() to reach the request.
	 */
	private int adType;
	private int width, height, pos;

	public AdView(Activity activity) {
		container = new AdContainer(activity);
		AdSettings.initialized = true;
	}

	public View getView() {
		return container;
	}

	public void setListener(AdEventListener listener) {
		container.listener = listener;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void load(int w, int h, int pos) {
		width = w;
		height = h;
		this.pos = pos;
		container.config.put("w", w);
		container.config.put("h", h);
		container.config.put("pos", pos);
		container.config.put("type", adType);
		new UrlTracker(AdConfig.adUrl("ad") + "?w=" + w + "&h=" + h + "&pos=" + pos + "&type=" + adType, this)
				.execute(true);
	}

	/**
	 * Repeats the last load with the stored size and position but the current adType; before any
	 * load, all three are 0.
	 */
	public void reload() {
		load(width, height, pos);
	}

	public void destroy() {
		container.destroy();
	}

	@Override
	public void onSuccess(UrlTracker request) {
		// Null content and text that is not a JSON object both give null, which is treated as an
		// error.
		JSONObject ad = AdUtils.parseJson(request.getContent());
		if (ad == null) {
			onError(null);
			return;
		}
		onResponse(ad);
	}

	// The ad server's reply describes the ad; its fields become the container's extras.
	@Override
	public void onResponse(JSONObject ad) {
		for (Iterator<String> keys = ad.keys(); keys.hasNext();) {
			String key = keys.next();
			container.extras.put(key, ad.opt(key));
		}
		// optString gives "" when the reply has no type or no content_url.
		container.type = ad.optString("type");
		container.load(ad.optString("content_url"));
	}

	@Override
	public void onFailure(UrlTracker request, int responseCode) {
		// The HTTP code, or 0 when no response arrived, is passed on, but setLoaded receives only
		// the success flag.
		onResult(false, responseCode);
	}

	/** A reply that is no ad. */
	@Override
	public void onError(JSONObject obj) {
		onResult(false, 0);
	}

	/** The request's end without an ad tells the listener the failed result. */
	@Override
	public void onResult(boolean successful, int response) {
		AdContainer.setLoaded(container, successful);
	}
}
