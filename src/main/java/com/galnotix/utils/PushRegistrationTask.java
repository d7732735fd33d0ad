/*
 * Registers the device with the server on a background thread, using the controller's context and
 * registrationId. Back on the UI thread, it stores whether the reply was "true" as the push_reg
 * preference. It also drops the controller's reference to this task.
 */
package com.galnotix.utils;

import android.os.AsyncTask;

class PushRegistrationTask extends AsyncTask<Void, Void, String> {

	final PushController controller;

	PushRegistrationTask(PushController controller) {
		this.controller = controller;
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestRegistration(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onRegistrationResult(result);
	}

	/**
	 * Runs on the background thread. It builds a new DeviceRegistration on the controller and returns the
	 * server's reply text.
	 */
	protected String requestRegistration(Void... params) {
		System.out.println("flow 1");
		controller.deviceRegistration = new DeviceRegistration();
		return controller.deviceRegistration.registerDeviceWithServer(
				controller.context, controller.registrationId);
	}

	protected void onRegistrationResult(String response) {

		System.out.println("flow 3" + response);
		// The match ignores case, so "TRUE" counts, and any other reply stores false.
		if (response.equalsIgnoreCase("true")) {
			AppPreferences.putBoolean("push_reg", true);
		} else {
			AppPreferences.putBoolean("push_reg", false);
		}
		// This releases the controller's handle on this finished task.
		controller.registrationTask = null;

	}

}
