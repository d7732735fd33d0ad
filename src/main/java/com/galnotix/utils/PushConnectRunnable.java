/*
 * Background connect step of the push service. Under a class-wide lock it claims the static
 * isConnecting flag, so only one connect runs at a time, and a second caller returns at once. It
 * then builds an MqttConnection for the stored device id, connects and subscribes. On success it
 * publishes the connection to the service under the service's lock and schedules keep-alives. An
 * MqttException disconnects any partly built connection and schedules a reconnect from
 * startTimeMillis.
 */
package com.galnotix.utils;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Connects the push service in the background: connect, subscribe to the device's topic, mark
 * the service started and schedule keep-alives; on failure schedule a reconnect.
 */
class PushConnectRunnable implements Runnable
{
    final PushService service;

    PushConnectRunnable( PushService service )
    {
        this.service = service;
    }

    @Override
    public void run()
    {
        synchronized ( PushService.class )
        {
            if ( PushService.isConnecting )
            {
                return;
            }
            PushService.isConnecting = true;
        }
        MqttConnection connection = null;
        try
        {
            // The device id is the one AppPreferences holds under "deviceID".
            connection = new MqttConnection( service,
                    AppPreferences.getString( PushService.KEY_DEVICE_ID, "" ) );
            connection.connect();
            connection.subscribe();
            synchronized ( service )
            {
                service.connection = connection;
                service.setStarted( true );
            }
            service.scheduleKeepAlive();
        }
        catch ( MqttException e )
        {
            if ( connection != null )
            {
                connection.disconnect();
            }
            service.scheduleReconnect( service.startTimeMillis );
        }
        finally
        {
            // Cleared on every path, success or failure, so that a later attempt is not turned
            // away.
            PushService.isConnecting = false;
        }
    }
}
