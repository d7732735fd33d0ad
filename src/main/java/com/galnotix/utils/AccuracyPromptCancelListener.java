/*
 * Handles the cancel button of the accuracy prompt: logs an analytics event, stores the
 * preference, applies the default location, then closes the dialog the activity holds.
 */
package com.galnotix.utils;

import android.view.View;

class AccuracyPromptCancelListener implements View.OnClickListener {

	final LocationActivity activity;

	AccuracyPromptCancelListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Location",
				"Improve Accuracy Prompt", "Cancel button", null).build());
		// Cancel stores false, the opposite of the OK button, and applies the default before the dialog
		// closes.
		AppPreferences.putBoolean("try_location_enable", false);
		activity.applyDefaultLocation();
		activity.customDialog.dismiss();

	}
}
