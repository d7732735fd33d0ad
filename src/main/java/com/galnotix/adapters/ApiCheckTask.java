/*
 * Runs a doctor-or-hospital check through ApiClient on a background thread, passing the device's
 * Android ID, then on the main thread logs the returned status and starts PushService with the
 * owning FavoritesAdapter's activity and context. doInBackground and onPostExecute only cast their
 * arguments and forward to callApi and onApiResult.
 */
package com.galnotix.adapters;

import android.os.AsyncTask;
import android.provider.Settings;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.PushService;

public class ApiCheckTask extends AsyncTask {

    final FavoritesAdapter owner;

    public ApiCheckTask(FavoritesAdapter adapter) {
        owner = adapter;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return callApi((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onApiResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Needs at least two strings: params[0] is both the selector and the first argument sent to
     * the client, and params[1] is the second, so a shorter array throws.
     */
    protected String callApi(String... params) {
        // params[0] selects the doctor check ("Doctor") or the hospital check
        String status;
        ApiClient client = new ApiClient();
        String androidId = Settings.Secure.getString(owner.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (params[0].equals("Doctor")) {
            System.out.println(" 444 Checking is doctor ");
            status = client.checkDoctor(params[0], params[1], androidId);
        } else {
            System.out.println(" 444 Checking is hospital ");
            status = client.checkHospital(params[0], params[1], androidId);
        }
        return status;
    }

    /**
     * Runs on the main thread after callApi; the push service is started whatever status came
     * back, null included.
     */
    protected void onApiResult(String result) {
        super.onPostExecute(result);
        System.out.println(" 444 result of api call " + result);
        System.out.println(" 444 -  call in save page before initiating mqtt connection");
        PushService.initiateFromActivity(owner.activity, owner.context);
    }
}
