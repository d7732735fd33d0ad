/*
 * Key listener for the location prompt. On Back it logs two analytics events, clears the
 * activity's retry flag, stores the status and records the reason when timing is on. It then
 * applies the default location and closes the dialog.
 */
package com.galnotix.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galnotix.main.AppConstants;

class LocationPromptBackKeyListener implements DialogInterface.OnKeyListener {

	final LocationActivity activity;

	LocationPromptBackKeyListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back cancels the prompt, stores gprs_status "5" and falls back to the default location.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.tracker
					.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Location", "Unable Location Prompt",
							"Cancel By Back Button", null).build());

			activity.retry_handler_flag = false;
			AppPreferences.putString("gprs_status", "5");
			// The reason enters the timing map only while REQUEST_COUNTER is 1, the same rule
			// LocationFetchTimer follows.
			if (AppConstants.REQUEST_COUNTER == 1)
				activity.csv_map.put("A13_def_reason",
						"user disable Galnotix location");
			activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Location", "Set Default",
					"Cancel Unable Location Prompt", null).build());

			activity.applyDefaultLocation();
			dialog.dismiss();
		}
		// Returns true for every key, so the dialog consumes all key events, not only Back.
		return true;
	}
}
