package com.galnotix.utils;

import android.view.View;

class LocationPromptCancelListener2 implements View.OnClickListener {

	final LocationActivity activity;

	LocationPromptCancelListener2(LocationActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public void onClick(View v) {
		activity.tracker.a(com.google.a.c.a.bc.a("Location",
				"Improve Accuracy Prompt", "Cancel button", null).a());
		// Cancel stores false, the opposite of the OK button, and skips settings before the dialog
		// closes.
		AppPreferences.putBoolean("try_location_enable", false);
		activity.skipLocationSettings();
		activity.dialog.dismiss();

	}
}
