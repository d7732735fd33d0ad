// Stand-in for Flurry's FlurryAgent (not served on Maven Central): writes sessions, events and
// errors to the Android log (tag "FlurryAgent"); no network.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
        Log.d(TAG, "init");
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "onStartSession " + context.getClass().getName());
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "onEndSession " + context.getClass().getName());
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "logEvent " + eventId);
    }

    public static void onError(String errorId, String message, String errorClass) {
        Log.d(TAG, "onError " + errorId + ": " + errorClass + ": " + message);
    }
}
