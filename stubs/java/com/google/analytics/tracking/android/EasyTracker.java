// Stand-in for Google Analytics v3 EasyTracker (not served on Maven Central): writes each hit and
// activity start/stop to the Android log (tag "EasyTracker"); no network.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {

    private static final String TAG = "EasyTracker";

    private static EasyTracker instance;

    private EasyTracker() {
    }

    /** One tracker for the whole process, as with the real library. */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        Log.d(TAG, "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.d(TAG, "activityStop " + activity.getClass().getName());
    }

    public void send(Map<String, String> hit) {
        Log.d(TAG, "send " + new TreeMap<>(hit));
    }
}
