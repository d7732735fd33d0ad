/*
 * Started by the boot receiver, this service, when created, stores the device's ANDROID_ID under
 * the deviceID preference and then starts PushService, ignoring any failure. It does no further
 * work and does not support binding.
 */
package com.galnotix.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

public class StartAtBootService extends Service {
	private String androidId;

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			System.out.println("MQTT registration starting after reboot");

			androidId = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);

			AppPreferences.putString("deviceID", androidId);
			PushService.startPushService(getApplicationContext());

		} catch (Exception e) {
		}
	}

}
