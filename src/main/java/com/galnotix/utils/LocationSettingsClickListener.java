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
		// The flag is stored before the system location settings screen opens, and the dialog is
		// dismissed afterwards.
		AppPreferences.putBoolean("try_location_enable", true);
		activity.tracker.a(com.google.a.c.a.bc.a("Location", "Improve Accuracy Prompt",
				"OK button", null).a());

		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
		activity.dialog.dismiss();

	}
}
