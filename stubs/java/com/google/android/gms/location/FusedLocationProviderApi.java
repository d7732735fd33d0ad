// Stand-in for Google Play services' FusedLocationProviderApi. The device's location comes from
// android.location.LocationManager: requestLocationUpdates registers a LocationManager listener on
// the network provider (and on GPS at PRIORITY_HIGH_ACCURACY) and passes each fix on to the Play
// services LocationListener on the main looper. The client must be connected, as with the real API.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderApi {

    /** The LocationManager listener forwarding to each registered Play services listener. */
    private final Map<LocationListener, android.location.LocationListener> forwarders = new IdentityHashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Returns nothing, where the real method returns a PendingResult<Status>, and always delivers
     * on the main looper, where the real one calls back on the calling thread's looper.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = locationManager(client);
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.NETWORK_PROVIDER);
        if (request.usesGps()) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        // A listener asked for again keeps one registration, for the newest request.
        removeLocationUpdates(client, listener);
        android.location.LocationListener forwarder = listener::onLocationChanged;
        List<String> present = manager.getAllProviders();
        synchronized (forwarders) {
            for (String provider : providers) {
                // A provider that is off now is registered too: it delivers once it is turned on.
                if (present.contains(provider)) {
                    manager.requestLocationUpdates(provider, request.intervalMs(), 0f, forwarder,
                            Looper.getMainLooper());
                }
            }
            forwarders.put(listener, forwarder);
        }
    }

    /**
     * Returns nothing, where the real method returns a PendingResult<Status>.
     */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationManager manager = locationManager(client);
        synchronized (forwarders) {
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                manager.removeUpdates(forwarder);
            }
        }
    }

    /** The newest of LocationManager's last known GPS and network fixes, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        List<String> present = manager.getAllProviders();
        Location newest = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!present.contains(provider)) {
                continue;
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        return newest;
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
