/*
 * Handles the button that turns on GPS. It logs an analytics event, opens the system location
 * settings screen, sets AppUtils.gpsEnabled and SplashActivity.splashFinished to true, and then
 * dismisses the dialog.
 */
package com.galnotix.gps;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.SplashActivity;
import com.galnotix.utils.AppUtils;

class TurnOnGpsListener implements View.OnClickListener {

	final SplashGpsPrompt owner;
	final Dialog dialog;

	TurnOnGpsListener(final SplashGpsPrompt owner, final Dialog dialog)
	{

		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{

		owner.analyticsTracker.send(MapBuilder.createEvent("Splash", "Turn On GPS", "Turn On GPS", null).build());
		final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		owner.context.startActivity(intent);
		// gpsEnabled is set to true as soon as the settings screen opens, before the user has
		// changed anything there.
		AppUtils.gpsEnabled = true;
		SplashActivity.splashFinished = true;
		dialog.dismiss();

	}
}
