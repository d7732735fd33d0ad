/*
 * Handles the cancel button of the splash GPS dialog. It marks the location as chosen manually,
 * opens LocationUpdateActivity and logs an analytics event. It then finishes the splash activity,
 * updates the shared flags and dismisses the dialog. The context and tracker come from the
 * SplashGpsPrompt passed in.
 */
package com.galnotix.gps;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.LocationUpdateActivity;
import com.galnotix.SplashActivity;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class CancelGpsListener implements View.OnClickListener {

	final SplashGpsPrompt owner;
	final Dialog dialog;

	CancelGpsListener(final SplashGpsPrompt owner, final Dialog dialog)
	{

		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{

		AppPreferences.putBoolean("location_selected_manual", true);
		AppPreferences.putBoolean("location_selected_manual_gprs", true);
		final Intent intent = new Intent(owner.context, LocationUpdateActivity.class);
		// Android requires NEW_TASK when an activity is started from a context that is not an
		// Activity, and owner.context is not guaranteed to be one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);
		owner.analyticsTracker.send(MapBuilder.createEvent("Splash", "Cancel GPS", "Cancel GPS", null).build());
		// The splash activity may already be gone, in which case getInstance() returns null and
		// there is nothing to finish.
		if (SplashActivity.getInstance() != null)
		{
			SplashActivity.getInstance().finish();
		}
		AppUtils.gpsEnabled = false;
		SplashActivity.splashFinished = true;
		dialog.dismiss();
	}
}
