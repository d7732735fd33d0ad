package com.galnotix;

import android.os.AsyncTask;
import android.provider.Settings;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.PushService;

/**
 * Sends the doctor request in the background and then starts the push service.
 */
public class DoctorPushRegistrationTask extends
        AsyncTask<String, Void, String> {
    final DoctorDetailsActivity activity;


    /**
     * Initialize the controls and objects
     *
     * @param doctorDetailsActivity the activity object that instantiate this DoctorPushRegistrationTask object
     */
    public DoctorPushRegistrationTask(DoctorDetailsActivity doctorDetailsActivity) {
        activity = doctorDetailsActivity;
    }

    protected String doInBackground(String... params) {
        return fetchDoctorDetails(params);
    }

    @Override
    protected void onPostExecute(String response) {
        // The response is ignored, so the push service starts even when the request returned null.
        initPushConnection(response);
    }

    @Override
    protected void onPreExecute() {
        // No progress dialog is shown, so this request runs without any visible indicator.
        super.onPreExecute();
    }

    /**
     * send the request params with the device's android id to the server using Api client
     *
     * @param strings request parameters
     * @return the server response
     */
    protected String fetchDoctorDetails(String... strings) {

        ApiClient apiClient = new ApiClient();
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // At least two params are required. The device's ANDROID_ID is sent as the third argument.
        return apiClient.callDoctor(strings[0], strings[1], androidId);
    }

    /**
     * initiate the Push (MQTT) connection
     *
     * @param s the server response
     */
    protected void initPushConnection(String s) {
        super.onPostExecute(s);
        System.out.println(" 444 - doctor call in detail page before initiating mqtt connection");
        //start the push notification service
        PushService.initiateFromActivity(activity, activity.getApplicationContext());
    }
}
