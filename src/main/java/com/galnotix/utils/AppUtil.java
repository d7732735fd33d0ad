package com.galnotix.utils;

import android.content.Context;

import com.galnotix.api.ApiClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Device registration with the server.
 */
class AppUtil
{
    /**
     * Blocking POST to registerDevice (deviceID, registrationId); call it off the UI thread.
     * Returns the server's reply text ("true" when registered), or "false" on failure.
     */
    String registerDeviceWithServer( Context context, String registrationId )
    {
        HttpURLConnection connection = null;
        try
        {
            String body = "deviceID=" + URLEncoder.encode( AppPreferences.getString( "deviceID", "" ), "UTF-8" )
                    + "&registrationId=" + URLEncoder.encode( registrationId, "UTF-8" );
            connection = (HttpURLConnection) new URL( ApiClient.url( "registerDevice" ) ).openConnection();
            connection.setRequestMethod( "POST" );
            connection.setDoOutput( true );
            connection.setConnectTimeout( 15000 );
            connection.setReadTimeout( 15000 );
            connection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8" );
            OutputStream out = connection.getOutputStream();
            out.write( body.getBytes( "UTF-8" ) );
            out.close();
            if ( connection.getResponseCode() != HttpURLConnection.HTTP_OK )
            {
                return "false";
            }
            BufferedReader reader = new BufferedReader( new InputStreamReader( connection.getInputStream(), "UTF-8" ) );
            StringBuilder reply = new StringBuilder();
            String line;
            while ( ( line = reader.readLine() ) != null )
            {
                reply.append( line );
            }
            reader.close();
            return reply.toString().trim();
        }
        catch ( Exception e )
        {
            return "false";
        }
        finally
        {
            if ( connection != null )
            {
                connection.disconnect();
            }
        }
    }
}
