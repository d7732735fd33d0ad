/*
 * Sends a doctor or hospital suggestion and tells the user how it went. execute takes nine
 * strings: the first is a contact that is classed as a phone number or an e-mail address, and the
 * rest go to the API along with the activity's suggestionDetails and suggestionExtra and the
 * device's Android ID. A non-cancelable progress dialog covers the request. The result step shows
 * a thank-you dialog and starts the push service on "Success", or a failure dialog with the
 * server's "desc" on "Fail". With REQUEST_COUNTER at 1, the timings are stamped on the activity
 * and logged.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.Settings;

import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.PushService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An asynchronous task to submit suggestions to the server. The server results
 * are processed and the user is prompted with success or failure message.
 *
 */
class SubmitSuggestionTask extends AsyncTask<String, Integer, String>
{
    private final SuggestDoctorHospitalActivity activity;

    SubmitSuggestionTask(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params)
    {
        return submitSuggestion(params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        handleSuggestionResult(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(AppUtils.formatMessage(
                activity,activity.getString(R.string.screenProcessing)));
        // Not cancelable, so the user cannot close it; it stays until handleSuggestionResult
        // dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

    }

    protected String submitSuggestion(String... params)
    {

        // Timing starts on the background thread, just before the API call.
        if (AppConstants.REQUEST_COUNTER == 1)
        {
            AppUtils.startMillis = System.currentTimeMillis();
            activity.startTime = AppUtils.getStartTime();
        }
        JSONObject jsonObj = null;
        ApiClient api = new ApiClient();
        try
        {

            String email = "";
            String phone = "";
            // verifyType stays null when the contact is empty, and email and phone are then both
            // sent as empty strings.
            String verifyType = null;
            String androidID = Settings.Secure
                    .getString(activity
                                    .getContentResolver(),
                            Settings.Secure.ANDROID_ID);

            // The contact is either a phone number or an e-mail address
            if (!params[0].equals(""))
            {
                // A contact that the activity does not accept as a phone number is sent as an
                // e-mail address, with no further check here.
                if (activity.isPhoneNumber(params[0]))
                {
                    phone = params[0];
                    verifyType = "phone";
                }
                else
                {
                    email = params[0];
                    verifyType = "email";
                }
            }



            // Fewer than nine params throws an index error here, which the JSONException catch
            // does not handle; entries 5 to 8 follow the phone argument in the call's order.
            jsonObj = api
                    .addUserSuggestion(email, params[1],
                            params[2], params[3],
                            params[4], activity.suggestionDetails
                                    .toString(),
                            androidID, phone, params[5],
                            params[6], params[7],
                            params[8], verifyType,
                            activity.suggestionExtra);
        }
        catch(JSONException ignored) {
            ignored.printStackTrace();
        }

        // requestEndMillis is not set here but in the result step, after the response has been
        // parsed.
        if (AppConstants.REQUEST_COUNTER == 1)
        {
            activity.requestTime = AppUtils.getStartTime();
        }

        return jsonObj == null ? null : jsonObj.toString();
    }

    protected void handleSuggestionResult(String result)
    {
        // The dialog is dismissed first, so it closes even when the result is null or cannot be
        // parsed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }

        if (result != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject != null)
                {
                    String status = jsonObject.getString("status");

                    // Add Server Process Time

                    if (AppConstants.REQUEST_COUNTER == 1)
                    {
                        try
                        {
                            // Stamped before reading the key, so it is set even when
                            // server_processtime is missing and getString throws.
                            AppUtils.requestEndMillis = System.currentTimeMillis();
                            AppPreferences
                                    .putString("server_processtime",
                                            jsonObject.getString("server_processtime"));
                        }
                        catch(Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    // A status other than Success or Fail, in any letter case, shows no dialog at
                    // all.
                    if (status.equalsIgnoreCase("Success"))
                    {
                        // Thanks message shown
                        activity.showMessageDialog(
                                activity
                                        .getString(R.string.suggestedThankMesg),

                                activity.getString(R.string.suggestedThankMesgDesc));
                        System.out.println(" 444 - suggestion before initiating mqtt connection");
                        // The push service is started after the thank-you dialog has been
                        // requested.
                        PushService.initiateFromActivity(activity,
                                activity.getApplicationContext());

                    }
                    else if (status.equalsIgnoreCase("Fail"))
                    {
                        // A Fail response without "desc" throws here, so no dialog appears.
                        activity.showMessageDialog(
                                activity
                                        .getString(R.string.suggestedThankMesgFail),

                                jsonObject.getString("desc"));

                    }
                }

            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            // Performance logging runs whenever a result came back, even if parsing it failed
            // above.
            if (AppConstants.REQUEST_COUNTER == 1)

            {
                try
                {
                    activity.parseTime = AppUtils.getStartTime();
                    activity.endTime = AppUtils.getStartTime();
                    AppUtils.logPerformance(
                            "Submit Suggestion",
                            "SuggestDoctorHospitalActivity",
                            "AddUserSuggestions", activity.startTime,
                            activity.requestTime, activity.parseTime,
                            activity.endTime, AppUtils
                                    .getNetworkType(activity), AppPreferences
                                    .getString(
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
