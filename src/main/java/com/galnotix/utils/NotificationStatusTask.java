/*
 * Sends the server a status report for one received push message, off the main thread. The payload
 * is parsed as JSON, and its request_id, m and event fields go to ApiClient together with the
 * stored user_id and device id.
 */
package com.galnotix.utils;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;

import org.json.JSONObject;

/**
 * Reports a received push notification to the server (notificationStatus).
 */
class NotificationStatusTask extends AsyncTask<Void, Void, Void>
{
    final PushService service;
    final String payload;

    NotificationStatusTask( PushService service, String payload )
    {
        this.service = service;
        this.payload = payload;
    }

    @Override
    protected Void doInBackground( Void... params )
    {
        try
        {
            // A payload that is not valid JSON throws here, and the report is then dropped without
            // being sent; fields missing from valid JSON are sent as empty strings, and a missing
            // user_id is sent as "0".
            JSONObject jsonObject = new JSONObject( payload );
            ApiClient.init( service );
            ApiClient.sendNotificationStatus( null, null,
                    AppPreferences.getString( "user_id", "0" ),
                    jsonObject.optString( "request_id", "" ),
                    jsonObject.optString( "m", "" ),
                    AppPreferences.getString( PushService.KEY_DEVICE_ID, "" ),
                    jsonObject.optString( "event", "" ) );
        }
        catch ( Exception e )
        {
        }
        return null;
    }
}
