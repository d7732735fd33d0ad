/*
 * A lazily created singleton whose track() sends one GET on a new thread with the referrer and the
 * device's ANDROID_ID, ignoring the reply.
 */
package com.ads.core;

import android.content.Context;
import android.provider.Settings;

import com.ads.net.UrlTracker;
import com.ads.util.DeviceInfo;

import java.net.URLEncoder;

/**
 * Reports the install referrer with the device id to AdConfig.referrerUrl().
 */
public final class ReferrerTracker {
	private static ReferrerTracker instance;

	public static synchronized ReferrerTracker getInstance() {
		if (instance == null) {
			instance = new ReferrerTracker();
		}
		return instance;
	}

	public void track(Context context) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The one-argument URLEncoder.encode uses the platform default charset, and
		// DeviceInfo.referrer must be assigned before track() is called.
		new UrlTracker(AdConfig.referrerUrl() + "?referrer=" + URLEncoder.encode(DeviceInfo.referrer) + "&device="
				+ device, null).execute(true);
	}
}
