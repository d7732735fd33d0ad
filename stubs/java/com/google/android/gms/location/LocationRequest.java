// Stand-in for Google Play services' LocationRequest: how often and how precisely the stand-in
// FusedLocationApi asks android.location.LocationManager for fixes.
package com.google.android.gms.location;

public final class LocationRequest {

    /** Uses the GPS provider as well as the network one. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** The real default priority (balanced power): network provider only. */
    private static final int DEFAULT_PRIORITY = 102;

    private long intervalMs = 3_600_000L;
    private int priority = DEFAULT_PRIORITY;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must not be negative: " + millis);
        }
        intervalMs = millis;
        return this;
    }

    /**
     * Accepted for the callers' sake: LocationManager has no fastest-interval setting, so fixes are
     * passed on as the providers deliver them.
     */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must not be negative: " + millis);
        }
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Any value is kept, where the real method throws IllegalArgumentException for an unknown
        // priority; only PRIORITY_HIGH_ACCURACY changes anything here.
        this.priority = priority;
        return this;
    }

    long intervalMs() {
        return intervalMs;
    }

    boolean usesGps() {
        return priority == PRIORITY_HIGH_ACCURACY;
    }
}
