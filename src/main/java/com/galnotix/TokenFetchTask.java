/*
 * Requests a token for the user id saved in AppPreferences on a background thread, then, back on
 * the UI thread, parses the reply and saves its "token" value in AppPreferences. Nothing is shown
 * to the user.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An asynchronous task to fetch the authentication token from the server.
 * It does not perform any UI actions.
 */
class TokenFetchTask extends AsyncTask<Void, String, String>
{
    private final AutoDetection detection;

    TokenFetchTask(AutoDetection detection)
    {
        this.detection = detection;
    }

    @Override
    protected String doInBackground(Void... params)
    {
        return fetchUserToken(params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        storeToken(result);
    }

    protected String fetchUserToken(Void... params)
    {
        // The string from getToken is passed to storeToken unchanged; storeToken ignores a null
        // result.
        return new ApiClient().getToken(
                AppPreferences.getString("user_id", ""));
    }

    protected void storeToken(String result)
    {
        super.onPostExecute(result);
        if (result != null)
        {
            try
            {

                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null)
                {
                    // A reply without a "token" key throws JSONException and leaves any token
                    // saved earlier in place.
                    AppPreferences.putString("token", jsonObject
                            .getString("token"));

                }

            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
