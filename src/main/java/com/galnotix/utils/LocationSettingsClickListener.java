/*
 * On click, records that the user agreed to enable location, sends an analytics event, opens the
 * system location settings and dismisses the activity's customDialog.
 */
package com.galnotix.utils;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {

	final LocationActivity activity;

	LocationSettingsClickListener(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public void onClick(View v) {
		// The flag is saved before the settings screen opens.
		AppPreferences.putBoolean("try_location_enable", true);
		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Location", "Improve Accuracy Prompt",
				"OK button", null).build());

		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
		activity.customDialog.dismiss();

	}
}
