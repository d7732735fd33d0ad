/*
 * Owns one Paho client for the push service. The constructor builds and registers the client;
 * connect and then subscribe must follow in that order, and disconnect tears it down. A lost link
 * triggers the service's reconnect only while this is still its current connection. Incoming
 * messages are routed either to close handling or to notifications.
 */
package com.galnotix.utils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service's MQTT connection (Paho client) to the broker: the settings galnotix.mqtt.host and
 * galnotix.mqtt.port (system properties, read at each connect), else PushService.BROKER_HOST:brokerPort.
 * Client id is CLIENT_ID_PREFIX + device id; it subscribes to the device's own topic.
 */
class MqttConnection implements MqttCallback
{
    final PushService service;
    final MqttClient client;
    final String clientId;
    // No topic name is in the code: the device's topic is derived from its id, "Galnotix/<deviceId>".
    final String topic;

    MqttConnection( PushService service, String deviceId ) throws MqttException
    {
        this.service = service;
        this.clientId = PushService.CLIENT_ID_PREFIX + deviceId;
        this.topic = PushService.CLIENT_ID_PREFIX + "/" + deviceId;
        // Integer.getInteger falls back to brokerPort when the property is missing or not a
        // number; the client is created here but not yet connected.
        client = new MqttClient( "tcp://" + System.getProperty( "galnotix.mqtt.host", PushService.BROKER_HOST ) + ":"
                + Integer.getInteger( "galnotix.mqtt.port", PushService.brokerPort ),
                clientId, new MemoryPersistence() );
        // Set before connect, so no callback is missed once the link comes up.
        client.setCallback( this );
        // Published in PushService's static field; a newer connection overwrites it.
        PushService.mqttClient = client;
    }

    void connect() throws MqttException
    {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession( PushService.cleanSession );
        options.setKeepAliveInterval( PushService.keepAliveSeconds );
        client.connect( options );
    }

    void subscribe() throws MqttException
    {
        // Paho needs one QoS entry per topic, so qosLevels must hold exactly one value here.
        client.subscribe( new String[] { topic }, PushService.qosLevels );
    }

    /** Paho pings the broker by itself every keepAliveSeconds; this fails if the link is gone. */
    void sendKeepAlive() throws MqttException
    {
        if ( !client.isConnected() )
        {
            throw new MqttException( MqttException.REASON_CODE_CLIENT_NOT_CONNECTED );
        }
    }

    /**
     * Ends this connection (PushService calls it where it drops the connection and then clears
     * its reference): no more callbacks, disconnect, release the client.
     */
    void disconnect()
    {
        // Removed first, so the deliberate disconnect below never reaches connectionLost and
        // starts a reconnect.
        client.setCallback( null );
        try
        {
            // No quiesce time and at most 1000 ms for the disconnect; failures are ignored so that
            // close still runs.
            client.disconnectForcibly( 0, 1000 );
        }
        catch ( MqttException e )
        {
        }
        try
        {
            client.close();
        }
        catch ( MqttException e )
        {
        }
        // Guarded so that a client built by a newer connection is not cleared.
        if ( PushService.mqttClient == client )
        {
            PushService.mqttClient = null;
        }
    }

    @Override
    public void connectionLost( Throwable cause )
    {
        // A connection the service has already replaced or dropped is ignored, so only the current
        // one triggers a reconnect.
        if ( service.connection == this )
        {
            service.connection = null;
            service.reconnect();
        }
    }

    /** {"CONN_CLOSE":1} closes the push connection; any other payload is a notification. */
    @Override
    public void messageArrived( String topicName, MqttMessage message )
    {
        String payload = new String( message.getPayload(), StandardCharsets.UTF_8 );
        boolean connectionClose;
        try
        {
            // has() checks only for the key, so {"CONN_CLOSE":0} also closes; a payload that is
            // not a JSON object counts as a notification.
            connectionClose = new JSONObject( payload ).has( "CONN_CLOSE" );
        }
        catch ( JSONException e )
        {
            connectionClose = false;
        }
        // Runtime errors from the handlers are swallowed, because an exception thrown out of
        // messageArrived makes Paho shut the client down.
        try
        {
            if ( connectionClose )
            {
                service.handleConnectionClosed( payload );
            }
            else
            {
                service.showNotification( payload );
                service.reportNotificationStatus( payload );
            }
        }
        catch ( RuntimeException e )
        {
        }
    }

    @Override
    public void deliveryComplete( IMqttDeliveryToken token )
    {
    }
}
