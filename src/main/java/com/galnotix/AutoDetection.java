/*
 * The activity stores itself in a static field, starts the city and token loads in onCreate, and
 * posts the retry runnable to its handler. detectLocation() either shows a non-cancelable dialog
 * when both GPS and network location are off, or starts a 6-second timeout and a detection thread.
 * startDetection() runs checkLocation() through a timer every 500 ms. The first known fix cancels
 * both timers, saves the coordinates and starts the city lookup.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Automatic detection of the user's city: waits until online (LocationDetectionRetry), asks to
 * turn location on while it is off, then looks for a fix and the city's id (CityDetectionTask).
 * No screen of the app starts it.
 */
public class AutoDetection extends Activity {

    /**
     * This is set in onCreate and never cleared, so getInstance gives the latest created activity,
     * or null before any exists.
     */
    private static AutoDetection instance;
    /**
     * It is static so it can be set without the instance; onResume checks it and clears it.
     */
    static boolean locationSettingsOpened = false;
    static boolean gpsCancelled = false;
    /**
     * The handler is created with the activity on the main thread, so posted tasks run there.
     */
    final Handler handler = new Handler();
    final Runnable retryTask = new LocationDetectionRetry(this);
    EasyTracker tracker;
    final ArrayList<String> cityList = new ArrayList<String>();
    Timer detectionTimer;
    CountDownTimer timeoutTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        tracker = EasyTracker.getInstance(this);
        new CityLoadTask(this).execute();
        new TokenFetchTask(this).execute();
        // The first retry is posted, so it runs after onCreate returns.
        handler.post(retryTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the location settings that the GPS dialog opened.
        if (locationSettingsOpened) {
            locationSettingsOpened = false;
            handler.post(retryTask);
        }
    }

    public static AutoDetection getInstance() {
        return instance;
    }

    boolean isGpsOn() {
        // isProviderEnabled reflects the setting, not whether a fix exists.
        return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    boolean isNetworkLocationOn() {
        return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    void detectLocation() {
        if (!isGpsOn() && !isNetworkLocationOn()) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.gprs_alert_dialog);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnOk).setOnClickListener(new GpsSettingsClickListener(this, dialog));
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new CancelGpsDialogListener(this, dialog));
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.show();
        } else {
            // The timer runs for 6000 ms, and start() returns the timer itself, so the field holds
            // the running timer.
            timeoutTimer = new LocationTimeoutTimer(this, 6000, 6000).start();
            new Thread(new AutoDetectionRunnable(this)).start();
        }
    }

    /** Checks for a fix every half second (DetectionTimerTask) until one is there. */
    void startDetection() {
        detectionTimer = new Timer();
        detectionTimer.schedule(new DetectionTimerTask(this), 0, 500);
    }

    /** One check on the handler: with a known fix, stores it and looks up the city's id. */
    void checkLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is read when it is on, otherwise the network provider; getLastKnownLocation gives
        // only a cached fix and may be null.
        Location location = manager.getLastKnownLocation(isGpsOn() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        // The null check makes only the first fix count: later queued ticks find detectionTimer
        // already null. timeoutTimer must have been set by detectLocation.
        if (location != null && detectionTimer != null) {
            detectionTimer.cancel();
            detectionTimer = null;
            timeoutTimer.cancel();
            // The coordinates are saved before the city lookup starts.
            AppPreferences.putString("latitude", String.valueOf(location.getLatitude()));
            AppPreferences.putString("longitude", String.valueOf(location.getLongitude()));
            new CityDetectionTask(this).execute();
        }
    }
}
