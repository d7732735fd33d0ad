/*
 * Sends the device info to the server on a background thread, then starts the push service from
 * the activity on the main thread once the call returns.
 */
package com.galnotix;

import android.os.AsyncTask;
import android.provider.Settings;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.PushService;

public class PushConnectTask extends AsyncTask<String, Void, String> {
        final HospitalDetailsActivity activity;

        public PushConnectTask(HospitalDetailsActivity activity) {
            this.activity =  activity;
        }

        @Override
        protected String doInBackground(String... params) {
            // At least two params are needed, and they become the first two arguments of
            // sendDeviceInfo; fewer would throw ArrayIndexOutOfBoundsException.
            return callServiceWithDeviceId(params);
        }

        @Override
        protected void onPostExecute(String pushService) {
            startPushService(pushService);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected String callServiceWithDeviceId(String... params) {
            ApiClient apiClient = new ApiClient();
            // The third argument is the device's Settings.Secure.ANDROID_ID, read through the
            // activity's content resolver.
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            return apiClient.sendDeviceInfo(params[0], params[1], deviceId);
        }

        protected void startPushService(String pushService) {
            super.onPostExecute(pushService);
            System.out.println(" 444 - hospital call in detail page before initiating mqtt connection");
            // The response string is not checked, so the push service starts whatever
            // sendDeviceInfo returned.
            PushService.initiateFromActivity(activity, activity.getApplicationContext());
        }
}
