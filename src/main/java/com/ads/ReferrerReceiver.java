/*
 * Receives the referrer broadcast, keeps the value in DeviceInfo.referrer and in preferences under
 * google_refer, and starts ReferrerTracker once AdSettings is initialized and a referrer url is
 * configured.
 */
package com.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ads.core.AdConfig;
import com.ads.core.ReferrerTracker;
import com.ads.util.AdUtils;
import com.ads.util.DeviceInfo;
import com.ads.util.Prefs;

public class ReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		AdUtils.logVerbose("onReceive: " + intent.getAction() + " data " + referrer);
		// An empty extra returns early, so any referrer stored earlier is kept.
		if (AdUtils.isEmpty(referrer)) {
			return;
		}
		DeviceInfo.referrer = referrer;
		Prefs.putString(context, "google_refer", referrer);
		// Otherwise the referrer is only stored, and tracking is not attempted here.
		if (AdSettings.isInitialized() && !AdUtils.isEmpty(AdConfig.referrerUrl())) {
			ReferrerTracker.getInstance().track(context);// track referrer
		}
	}

}
