/*
 * Posts the hospital ratings held by an UploadHospitalPrescription screen and, on a "Success"
 * status, starts the push service from that screen. The background step sends ratingDetails as a
 * string and returns the response text or null; the UI step parses the status. When
 * REQUEST_COUNTER is 1 it also stamps start, request, parse and end times on the screen and logs
 * them together with the server process time kept in AppPreferences. It has no progress dialog and
 * shows nothing to the user.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.PushService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An asynchronous task that posts the ratings provided by the user for the
 * hospitals to the server.
 *
 */
final class HospitalRatingTask extends AsyncTask<Void, Void, String>
{
    private final UploadHospitalPrescription prescription;

    HospitalRatingTask(UploadHospitalPrescription prescription)
    {
        this.prescription = prescription;
    }

    @Override
    protected String doInBackground(Void... voids)
    {
        return submitHospitalRating(voids);
    }

    @Override
    protected void onPostExecute(String result)
    {
        handleRatingResult(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    protected String submitHospitalRating(Void... voids)
    {
        // Timing starts here on the background thread, unlike the city and locality tasks, which
        // start it in onPreExecute.
        if (AppConstants.REQUEST_COUNTER == 1)
        {
            AppUtils.startMillis = System.currentTimeMillis();
            prescription.startTime = AppUtils.getStartTime();
        }
        ApiClient api = new ApiClient();
        JSONObject jsonObj = null;
        try
        {
            // A JSONException leaves jsonObj null, so the task ends with a null result and
            // handleRatingResult does nothing.
            jsonObj = api.addHospitalRate(prescription.ratingDetails.toString());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        if (AppConstants.REQUEST_COUNTER == 1)
        {
            // The request time is stamped even when the call failed.
            prescription.requestTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        return jsonObj == null ? null : jsonObj.toString();
    }

    protected void handleRatingResult(String result)
    {
        if (result != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(result);
                // A response without "status" throws here, skipping both the stored process time
                // and the push start, but the timing log below still runs.
                String status = jsonObject.getString("status");

                if (AppConstants.REQUEST_COUNTER == 1)

                {
                    try
                    {
                        // The process time is saved so logPerformance can read it back; if the key
                        // is absent, the previously saved value remains.
                        AppPreferences.putString("server_processtime",
                                jsonObject.getString("server_processtime"));
                    }
                    catch(Exception ignored) {
                        ignored.printStackTrace();
                    }
                }

                // Status is compared ignoring case, so "success" also starts the push service; any
                // other status is dropped without a message.
                if (status.equalsIgnoreCase("Success"))
                {
                    System.out.println(" 444 -hospital rating before initiating mqtt connection");
                    PushService.initiateFromActivity(prescription,
                            prescription.getApplicationContext());
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            if (AppConstants.REQUEST_COUNTER == 1)
            {
                try
                {
                    prescription.parseTime = AppUtils.getStartTime();
                    prescription.endTime = AppUtils.getStartTime();
                    AppUtils.logPerformance(
                            "Hospital Review", "Upload Hospital Prescription",
                            "AddHospitalRate",
                            prescription.startTime,
                            prescription.requestTime,
                            prescription.parseTime,
                            prescription.endTime, AppUtils.getNetworkType(prescription),
                            AppPreferences.getString(
                                    "server_processtime",
                                    ""),
                            AppConstants.STATUS_TEXT);
                }
                catch(Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
}
