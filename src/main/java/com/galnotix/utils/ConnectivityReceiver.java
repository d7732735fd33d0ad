/*
 * Reacts to connectivity broadcasts by asking the service whether a network is up, then either
 * reconnects or tears down the service's current connection.
 */
package com.galnotix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * CONNECTIVITY_ACTION: when the network is back the service reconnects; when it is lost the
 * keep-alives stop and the dead connection is ended.
 */
class ConnectivityReceiver extends BroadcastReceiver
{
    final PushService service;

    ConnectivityReceiver( PushService service )
    {
        this.service = service;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        if ( service.isNetworkAvailable() )
        {
            service.reconnect();
        }
        else
        {
            // Stopped first, so no keep-alive runs against the connection being dropped.
            service.cancelKeepAlive();
            // The check, the disconnect and the clear all happen under the service's lock, so code
            // that locks the same object never sees a half-cleared connection.
            synchronized ( service )
            {
                if ( service.connection != null )
                {
                    service.connection.disconnect();
                    service.connection = null;
                }
            }
        }
    }
}
