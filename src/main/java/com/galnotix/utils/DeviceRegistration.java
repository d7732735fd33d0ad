/*
 * Sends the stored device id with a push registration id to the server and normalises the reply
 * text.
 */
package com.galnotix.utils;

import android.content.Context;

import com.galnotix.api.ApiClient;

/**
 * Device registration with the server.
 */
class DeviceRegistration
{
    /**
     * Blocking POST to registerDevice (deviceID, registrationId); call it off the UI thread.
     * Returns the server's reply text ("true" when registered), or "false" on failure.
     */
    String registerDeviceWithServer( Context context, String registrationId )
    {
        String reply = new ApiClient().registerDevice( AppPreferences.getString( "deviceID", "" ), registrationId );
        // A null reply becomes "false" and any other reply is trimmed, so " true\n" compares equal
        // to "true".
        return reply == null ? "false" : reply.trim();
    }
}
