/*
 * Finds the device's position, turns it into a validated city through a server call, and stores
 * either that result or a fallback location in AppPreferences, then posts a LocationReadyRunnable
 * to the main-thread handler. init must run first, because it supplies the presenter, handler,
 * tracker and progress dialog. requestLocation checks Play services, permission and provider
 * state, may show a dialog, and then calls startLocationFetching; that method either connects a
 * fused-location client or starts a background geolocation lookup, and starts a countdown.
 * handleLocationResult picks coordinates and validates them, and the shared flags locationSet and
 * defaultApplied keep only the first outcome. When AppConstants.REQUEST_COUNTER is 1, timings and
 * results gathered in csv_map are appended as one CSV row to a file on external storage.
 */
package com.galnotix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.galnotix.R;
import com.galnotix.SplashActivity;
import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class LocationActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static LocationActivity instance;
    /**
     * Passed both to PermissionUtils and to the Play services error dialog.
     * onRequestPermissionsResult switches on PERMISSION_REQUEST_CODE, so the two values must stay
     * equal (both 1000) or permission results are ignored.
     */
    private static final int permissionRequestCode = 1000;
    public static boolean locationEnabled = false;

    /**
     * Used as both the desired and the fastest interval of the fused request. Updates may
     * therefore arrive about every 500 ms, and each one starts a new thread in onLocationChanged.
     */
    private static int UPDATE_INTERVAL_MS = 500;
    private static int FASTEST_INTERVAL_MS = 500;
    private static int RETRY_COUNTER =0;
    /**
     * Most recent fix: written by onConnected from the last known location and by every
     * onLocationChanged, and read by handleLocationResult. It is null until either of those
     * supplies a value.
     */
    Location lastLocation;

    /**
     * 6 * 1000 = 6000 ms. It serves as both the length and the tick interval of
     * LocationFetchTimer, and as the period of locationTimer.
     */
    private static long LOCATION_TIMEOUT_MILLIS = 6 * 1000;
    /**
     * Created at the end of startLocationFetching. Every branch of handleLocationResult cancels
     * it, and onStop cancels it so it cannot fire after the activity is stopped.
     */
    CountDownTimer countDownTimer;
    /**
     * startTimer runs a NoInternetTimerTask at once and then every 6000 ms on this Timer's own
     * thread, until stopTimer cancels it.
     */
    Timer locationTimer;
    TimerTask timerTask;

    /**
     * Filled by fetchCityFromLatLng from the server response, then copied into AppPreferences when
     * a valid city is applied. Being static, these keep their last values across instances.
     */
    private static String sub_locality = "";
    private static String actual_city = "";
    private static String full_address = "";
    private static String city_id = "";
    /**
     * Set by parseGeoResponse from the geolocation lookup and read by handleLocationResult only
     * when both providers are off. Any failure resets them to 0, which handleLocationResult treats
     * as no fix.
     */
    private static double CACHED_LAT = 0d;
    private static double CACHED_LON = 0d;
    /**
     * Accuracy text from the geolocation response. It stays empty when the response has no
     * "accuracy" key.
     */
    private String accuracy = "";
    private String cacheKey;
    /**
     * Supplied through init and shown, non-cancelable, by startLocationFetching while the position
     * is being fetched.
     */
    AppProgressDialog mDialog;
    private ProgressBar mProgressBar;

    /**
     * Built only when GPS or network location is enabled, so it stays null when both are off.
     * onStop and stopLocationUpdates wrap their calls in try blocks that catch the resulting
     * exception.
     */
    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    SplashActivity presenter;

    EasyTracker tracker = null;

    /**
     * Set by the first non-zero fix that reaches the server call. Later fixes skip validation, but
     * they still append a CSV row when the request counter is 1.
     */
    boolean validationStarted;

    private boolean isLocationStarted = false;
    /**
     * Together with locationSet, decides which outcome wins. Whichever flag is set first stops the
     * other path from writing AppPreferences, so a late server reply cannot overwrite a default,
     * and a late timeout cannot overwrite a real location.
     */
    private boolean defaultApplied = false;
    private boolean locationSet = false;

    /**
     * Bound to the main looper of the context given to init. Results are posted here, so
     * LocationReadyRunnable runs on the main thread even when handleLocationResult runs on a
     * worker thread.
     */
    Handler mHandler;
    /**
     * Name of the CSV file inside Location_Folder at the root of external storage. Rows from every
     * attempt are appended to this one file.
     */
    private String log_filename = "TestLocSV.csv";
    // Auto-log columns; the sorted keys give the CSV column order
    TreeMap<String, String> csv_map = new TreeMap<>();
    /**
     * Bound to the looper of the thread that constructs the activity. applyDefaultLocation uses it
     * to post the location toast, since that method can be reached from a worker thread.
     */
    final Handler error_handler = new Handler();
    final Handler disable_button_handler = new Handler();
    /**
     * Set to true when fetching starts and to false on each path that forces a default: permission
     * denied, Play services missing, or a dialog cancelled or dismissed by a key.
     */
    Boolean retry_handler_flag = true;

    /**
     * Case label in onRequestPermissionsResult. It must equal permissionRequestCode, the code the
     * permission request is made with.
     */
    final int PERMISSION_REQUEST_CODE = 1000;

    Dialog customDialog = null;

    /**
     * Android creates activities through their public no-argument constructor, so setup that needs
     * collaborators is done in init instead.
     */
    public LocationActivity() {
    }

    /**
     * Must be called before requestLocation, because tracker, mHandler and mDialog are only set
     * here and are used without null checks later. The dialog created here is replaced whenever
     * one of the two prompt dialogs is built.
     */
    public void init(SplashActivity presenter, Context context, AppProgressDialog mDialog) {
        this.presenter = presenter;
        mHandler = new Handler(context.getMainLooper());
        customDialog = new Dialog(this);
        tracker = EasyTracker.getInstance(this);
        this.mDialog = mDialog;
    }

    /**
     * Used when both location providers are off, so that the geolocation lookup done by
     * CellInfoRunnable runs off the calling thread. Each call starts a fresh thread.
     */
    public void fetchGeoLocation() {
        CellInfoRunnable cellInfoRunnable = new CellInfoRunnable(LocationActivity.this);
        Thread threadFetchGeoLocation = new Thread(cellInfoRunnable);
        threadFetchGeoLocation.start();
    }

    /**
     * Any failure, for example a missing progressBar view giving a null reference, is printed and
     * swallowed, so the caller continues without a visible bar.
     */
    private void showProgressBar() {
        try {
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
            mProgressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity for both connection callbacks and connection failures on the
     * LocationServices API. The client is only built here; startLocationFetching calls connect,
     * and onConnected follows once the connection succeeds.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API).build();
    }

    /**
     * Expects JSON such as {"location":{"lat":12.9,"lng":77.6},"accuracy":30}, which sets
     * CACHED_LAT 12.9, CACHED_LON 77.6 and accuracy "30". An empty string leaves the cached values
     * untouched. A null response throws on length() and reaches the outer catch, which zeroes
     * them.
     */
    public void parseGeoResponse(String response) {
        try {
            if (response.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.has("location")) {
                        // The nested object is read as text and parsed again, giving a JSONObject
                        // from which lat and lng are read as doubles. A missing lat or lng throws
                        // JSONException, so both coordinates are reset to 0.
                        JSONObject location = new JSONObject(jsonObject.getString("location"));
                        CACHED_LAT = location.getDouble("lat");
                        CACHED_LON = location.getDouble("lng");
                        if (jsonObject.has("accuracy")) {
                            accuracy = jsonObject.getString("accuracy");
                        }
                    } else {
                        // With no "location" key the lookup produced no position. The response is
                        // reported, and the coordinates are zeroed so that handleLocationResult
                        // takes the no-fix path.
                        FlurryAgent.onError("No GeoLocation when gps off " + response, "Parser",
                                "GPS Off");
                        CACHED_LAT = 0d;
                        CACHED_LON = 0d;
                    }

                } catch (JSONException e) {
                    FlurryAgent.onError("Parse GEOLocation JSON response ",
                            e.getMessage(), e.getClass().getName());
                    CACHED_LAT = 0d;
                    CACHED_LON = 0d;
                }
            }
        } catch (Exception e) {
            FlurryAgent.onError("parseResponseWhenGpsIfOff Error", e.getMessage(),
                    e.getClass().getName());
            CACHED_LAT = 0d;
            CACHED_LON = 0d;
        }
    }

    /**
     * High-accuracy priority with a 500 ms interval. It is built after the client in
     * startLocationFetching and consumed by startLocationUpdates once onConnected runs.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_MS);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL_MS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns true only when Play services reports SUCCESS. A recoverable error shows the
     * platform's resolution dialog, while an unrecoverable one shows a toast and finishes the
     * activity. Both failures return false, so requestLocation applies the default location.
     */
    private boolean checkPlayServices() {
        boolean isOK = true;

        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
                try {
                    GooglePlayServicesUtil.getErrorDialog(result, this, permissionRequestCode).show();
                } catch (Exception e) {
                    FlurryAgent.onError("Error in showing GooglePlayService error dialog box",
                            e.getMessage(), e.getClass().getName());
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            isOK = false;
        }
        return isOK;
    }

    /**
     * Called from onConnected, so the client is connected by this point. Each update is delivered
     * to onLocationChanged, because this activity is passed as the listener.
     */
    protected void startLocationUpdates() {
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,
                    LocationActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onPause. If the client is null or disconnected, the exception is reported to
     * Flurry rather than thrown.
     */
    protected void stopLocationUpdates() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (Exception e) {
            FlurryAgent.onError("Error in stopping location update splash",
                    e.getMessage(), e.getClass().getName());
        }
    }

    /**
     * A new Timer is created on each call and runs the task at 0 ms, 6000 ms, 12000 ms and so on,
     * until stopTimer cancels it.
     */
    public void startTimer() {
        locationTimer = new Timer();
        createTimerTask();
        locationTimer.schedule(timerTask, 0, LOCATION_TIMEOUT_MILLIS);
    }

    /**
     * Clearing the reference after cancel lets a later startTimer create a fresh Timer, since a
     * cancelled Timer cannot schedule again.
     */
    public void stopTimer() {
        try {
            if (locationTimer != null) {
                locationTimer.cancel();
                locationTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fresh task is needed for each schedule call, because a TimerTask instance can be scheduled
     * only once.
     */
    public void createTimerTask() {
        timerTask = new NoInternetTimerTask(LocationActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When try_location_enable is set, the location flow runs again on resume. requestLocation
        // clears the flag on that path, so later resumes do not repeat it unless the flag is set
        // again.
        boolean isResumed = AppPreferences.getBoolean("try_location_enable", false);
        if (isResumed) {
            requestLocation();
        }
    }

    @Override
    protected void onDestroy() {

        // On the logged request, an attempt that ended with neither a location nor a default still
        // leaves a CSV row built from the values collected so far.
        if (AppConstants.REQUEST_COUNTER == 1) {
            try {
                if (!locationSet && !defaultApplied) {
                    Log.i("Auto log", "end of default or location set");
                    // The result of mkdir is ignored. If the folder cannot be made, opening the
                    // file throws, and the catch below only logs it.
                    File folder = new File(Environment.getExternalStorageDirectory() +
                            "/Location_Folder");
                    if (!folder.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        folder.mkdir();
                    }
                    File logFile = new File(folder, log_filename);
                    PrintWriter autoLocationLogger;
                    // Appends when the file already exists. Otherwise the file is created and
                    // header lines are written before the first data row.
                    if (logFile.exists() && !logFile.isDirectory()) {
                        autoLocationLogger = new PrintWriter(
                                new FileOutputStream(new File(folder, log_filename), true)
                        );
                    } else {
                        autoLocationLogger = new PrintWriter(logFile);

                        autoLocationLogger.println("Timer Start, Received Lat Lon, get from Geocode/GAPI, " +
                                "Received Address, Validate City, Validated City, Default Timed out, " +
                                "Validate City Failed, Lat, Long, City/Loc, Address Line, Geo/Google API, " +
                                "GPS/Cell/Wifi");
                        autoLocationLogger.println("Timer Start, Received Lat Lon, Send Request To MedServer, " +
                                "Received Loc Details from MedServer, Server GAPI Time, Server Validation Time, " +
                                "Total Server Process time,Default Timed out, Lat, Long, Loc/City, Address Line, " +
                                "Defaulting Reason, LS Setting," +
                                "LocDetected," +
                                "LastLocOnConnected," +
                                "LocObjOnLocationChanged," +
                                "AccuracyLastLocOnConn," +
                                "AccuracyonLocChaObj");
                    }
                    // Values are joined in the TreeMap's sorted key order. For example, a map
                    // {"1_timer start"="t0", "2_received lat lon"="Def"} yields the row "t0,Def",
                    // so the column order depends entirely on the key prefixes.
                    Iterator iterator = csv_map.keySet().iterator();
                    String auto_csv_string = "";
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        if (auto_csv_string == "") {
                            auto_csv_string = csv_map.get(key).toString();
                        } else {
                            auto_csv_string = auto_csv_string + "," + csv_map.get(key);
                        }
                        Log.i("Auto log key and value ", key + "," + (csv_map.get(key)));
                    }
                    autoLocationLogger.println(auto_csv_string);
                    autoLocationLogger.close();
                    Log.i("Auto", "file is " + logFile);
                }
            } catch (IOException e) {
                Log.i("Splash Log", "IOException occured");
                e.printStackTrace();
            } catch (Exception e) {
                Log.i("Splash Log", "Exception occured");
                e.printStackTrace();
            }
        }
        // Called after the log is written, so the activity's fields are still available while the
        // row is built.
        super.onDestroy();
    }

    /**
     * Paired with onStop: the Flurry session and the EasyTracker activity tracking are started
     * here and ended there.
     */
    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.logEvent("Location Activity");
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Cancelling prevents LocationFetchTimer from completing after the activity has
            // stopped. A null timer means fetching never started.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {

        }
        FlurryAgent.onEndSession(this);
        stopTimer();

        // Disconnecting here ends fused updates as well. If mGoogleApiClient was never built, the
        // null reference is caught and printed.
        try {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * Updates stop on every pause. Resuming does not restart them; only a new requestLocation with
     * the client reconnecting does.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed connection gets no handling here. Only the countdown started in
     * startLocationFetching keeps running.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Updates are requested before the last known location is read, so that onLocationChanged
        // begins receiving fixes as soon as possible.
        startLocationUpdates();
        if (AppConstants.REQUEST_COUNTER == 1) {
            boolean is_last_location_null = true;
            String last_location_value = "BLANK";
            Location lastLocationOnConnected = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // Seeds lastLocation, so that handleLocationResult has coordinates even before the
            // first update arrives. It may stay null if the platform has no cached fix.
            lastLocation = lastLocationOnConnected;
            if (lastLocationOnConnected != null) {
                is_last_location_null = false;
                last_location_value =
                        lastLocationOnConnected.getLatitude() + "/" + lastLocationOnConnected.getLongitude();
                csv_map.put("A18_AccuracyLastLocOnConn", "" + lastLocationOnConnected.getAccuracy());
            }
            // The logged value reads "true : BLANK" when no cached fix exists, or "false :
            // 12.9/77.6" when one at latitude 12.9 and longitude 77.6 does.
            csv_map.put("A16_LastLocOnConnected", is_last_location_null + " : " + last_location_value);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects right away. A successful reconnect runs onConnected again, which requests
        // updates once more.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // handleLocationResult may block on a network call, so each update is handed to a new
        // thread. Several can run at once, which validationStarted guards against for the server
        // call.
        LocationChangedRunnable locationChangedRunnable = new LocationChangedRunnable(LocationActivity.this);
        Thread threadLocationChanged = new Thread(locationChangedRunnable);
        threadLocationChanged.start();
    }

    /**
     * Takes the cached geolocation result when both providers are off, and otherwise the fused
     * lastLocation. A pair with either coordinate at 0 is treated as no fix and leads to the
     * default location. Otherwise the first such fix is validated with the server, and the
     * resulting city is stored unless a default already won.
     */
    void handleLocationResult() {
        double latitude = 0d;
        double longitude = 0d;
        String latLon = "";
        // Both providers off means the fused client was never built, so only the values from
        // parseGeoResponse are available.
        if (!isNetworkEnabled() && !isGpsEnabled()) {
            latitude = CACHED_LAT;
            longitude = CACHED_LON;
            latLon = accuracy;
        } else {
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
                latLon = lastLocation.getAccuracy() + "";
                latLon = (latitude + "/" + longitude);
            }
        }
        // These columns are overwritten on every call, so the CSV row shows the latest fix and its
        // arrival time.
        if (AppConstants.REQUEST_COUNTER == 1) {
            csv_map.put("2_received lat lon", System.currentTimeMillis() + "");
            csv_map.put("9_latitude", latitude + "");
            csv_map.put("A10_longitude", longitude + "");
        }
        // Both coordinates must be non-zero. A fix lying exactly on the equator or the prime
        // meridian is treated like a missing one.
        if (latitude != 0 && longitude != 0) {
            // Only the first call with usable coordinates contacts the server; later calls skip
            // straight to the CSV write below.
            if (!validationStarted) {
                validationStarted = true;
                if (AppConstants.REQUEST_COUNTER == 1) {
                    Log.i("Auto", "Auto Log About to validate city " + actual_city);
                    csv_map.put("3_send_req_to_med", System.currentTimeMillis() + "");
                }
                // The raw coordinates are stored before validation, so they survive even if the
                // city check fails.
                AppPreferences.putString("latitude_auto", String.valueOf(latitude));
                AppPreferences.putString("longitude_auto", String.valueOf(longitude));
		/* validate city*/
                String city_name_response = fetchCityFromLatLng(latitude, longitude);
                if (city_name_response.equals("") || city_name_response.equals("error")) {
		    	 /*Set Default*/
                    countDownTimer.cancel();
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        csv_map.put("A13_def_reason", "Invalid_city or no response");
                    }
                    // If the countdown or another path already applied a default, this failure
                    // leaves it as it is.
                    if (!defaultApplied) {
                        if (city_name_response.equals("")) {
                            if (AppConstants.REQUEST_COUNTER == 1) {
                                csv_map.put("A13_def_reason", "Invalid_city");
                            }
                            // Marks the invalid-city case. applyDefaultLocation then skips the
                            // toast and writes the resource defaults instead of restoring the last
                            // stored location.
                            AppPreferences.putString("invalid_city_toast_flag", "true");
                        } else {
                            if (AppConstants.REQUEST_COUNTER == 1) {
                                csv_map.put("A13_def_reason", "No response");
                            }
                        }
                        tracker.send(MapBuilder.createEvent("Location", "Set Default",
                                "Invalid City", null).build());
                        applyDefaultLocation();
                    }
                } else {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        Log.i("Auto", "Auto Log valid city " + actual_city);
                        csv_map.put("4_get address", System.currentTimeMillis() + "");
                    }
                    countDownTimer.cancel();
                    /*Apply Location*/
                    if (!defaultApplied) {
                        locationSet = true;
                        AppPreferences.putString("latitude", String.valueOf(latitude));
                        AppPreferences.putString("longitude", String.valueOf(longitude));
                        AppPreferences.putString("latitude_auto", String.valueOf(latitude));
                        AppPreferences.putString("longitude_auto", String.valueOf(longitude));
                        AppPreferences.putString("locality_address", full_address);
                        AppPreferences.putString("city_search_id", city_id);
                        AppPreferences.putString("current_user_sub_locality", sub_locality);
                        AppPreferences.putString("current_user_sub_locality_auto", sub_locality);
                        AppPreferences.putString("current_user_location", actual_city);
                        AppPreferences.putString("current_user_location_auto", actual_city);
                        // The "last_" copies and the "last_ocation_available" flag are what
                        // applyDefaultLocation restores on a later failure. Its key names must
                        // match these exactly.
                        AppPreferences.putString("last_city_search_id", city_id);
                        AppPreferences.putString("last_latitude", String.valueOf(latitude));
                        AppPreferences.putString("last_longitude", String.valueOf(longitude));
                        AppPreferences.putString("last_locality_address", full_address);
                        AppPreferences.putString("last_current_user_sub_locality", sub_locality);
                        AppPreferences.putString("last_current_user_location", actual_city);
                        AppPreferences.putBoolean("last_ocation_available", true);
                        if (AppConstants.REQUEST_COUNTER == 1) {
                            // Logs the length of the stored sub locality, for example 7 for a
                            // seven-character name. A 0 shows the server returned an empty sub
                            // locality.
                            csv_map.put("A15_LocDetected", "" +
                                    AppPreferences.getString("current_user_sub_locality_auto", "").length()
                            );
                        }
                        AppPreferences.putBoolean("location_selected", true);
                        AppPreferences.putBoolean("show_thanks_message", false);
                        AppPreferences.putBoolean("show_thanks_message_hospital", false);
                        if (AppConstants.REQUEST_COUNTER == 1) {
                            csv_map.put("A11_locality_city", sub_locality + "/" + actual_city);
                        }
                        // Posted to the main looper, because this method runs on a worker thread
                        // started by onLocationChanged.
                        mHandler.post(new LocationReadyRunnable(LocationActivity.this));
                    }
                }
            }
            // This write sits outside the validation branch, so each call with usable coordinates
            // appends a row when the request counter is 1.
            try {
                if (AppConstants.REQUEST_COUNTER == 1) {
                    Log.i("Auto log", "end of default or location set");
                    File folder = new File(Environment.getExternalStorageDirectory() +
                            "/Location_Folder");
                    if (!folder.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        folder.mkdir();
                    }
                    File logFile = new File(folder, log_filename);
                    PrintWriter autoLocationLogger;
                    if (logFile.exists() && !logFile.isDirectory()) {
                        autoLocationLogger = new PrintWriter(
                                new FileOutputStream(new File(folder, log_filename), true)
                        );
                    } else {
                        autoLocationLogger = new PrintWriter(logFile);

                        autoLocationLogger.println("Timer Start, Received Lat Lon, " +
                                "Send Request To MedServer, Received Loc Details from MedServer, " +
                                "Server GAPI Time, Server Validation Time, Total Server Process time," +
                                "Default Timed out, Lat, Long, Loc/City, Address Line, " +
                                "Defaulting Reason, LS Setting," +
                                "LocDetected," +
                                "LastLocOnConnected," +
                                "LocObjOnLocationChanged," +
                                "AccuracyLastLocOnConn," +
                                "AccuracyonLocChaObj");
                    }
                    Iterator iterator = csv_map.keySet().iterator();
                    String auto_csv_string = "";
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        if (auto_csv_string == "") {
                            auto_csv_string = csv_map.get(key).toString();
                        } else {
                            auto_csv_string = auto_csv_string + "," + csv_map.get(key);
                        }
                        Log.i("Auto log key and value ", key + "," + (csv_map.get(key)));
                    }
                    autoLocationLogger.println(auto_csv_string);
                    autoLocationLogger.close();
                    Log.i("Auto", "file is " + logFile);
                }
            } catch (IOException e) {
                Log.i("LocationActivity Log", "IOException occured");
                e.printStackTrace();
            } catch (Exception e) {
                Log.i("LocationActivity Log", "Exception occured");
                e.printStackTrace();
            }
        } else {
            // No usable coordinates. The countdown is stopped, and a default is applied only if
            // neither a location nor a default has been applied yet; otherwise only the reason
            // column is updated.
            countDownTimer.cancel();
            if (!locationSet && !defaultApplied) {
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Unable to fetch LL");
                }
                tracker.send(MapBuilder.createEvent("Location", "Set Default",
                        "Unable to fetch LL", null).build());
                applyDefaultLocation();
            } else {
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Lost connection with server");
                }
            }
        }
    }

    /**
     * Sets defaultApplied first, so a validation that finishes afterwards does not apply its own
     * result. Does nothing else when a location was already set. Stored values are reused only
     * when an earlier success exists and the current failure is not an invalid city; otherwise the
     * resource defaults are written.
     */
    void applyDefaultLocation() {
        defaultApplied = true;
        if (!locationSet) {
            // The flag reads "false" when absent, so the toast appears unless the invalid-city
            // path set it to "true" earlier.
            if (AppPreferences.getString("invalid_city_toast_flag", "false").equals("false")) {
                error_handler.post(new LocationToastRunnable(LocationActivity.this));
            }
            // The CSV row is written here only when GPS is on and network location is off.
            if (AppConstants.REQUEST_COUNTER == 1 && isGpsEnabled() && !isNetworkEnabled()) {
                try {
                    csv_map.put("A15_LocDetected", "" + AppPreferences.getString("current_user_sub_locality_auto",
                            ""
                    ).length());
                    Log.i("Auto log", "end of default or location set");
                    File folder = new File(Environment.getExternalStorageDirectory() +
                            "/Location_Folder");
                    if (!folder.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        folder.mkdir();
                    }
                    File logFile = new File(folder, log_filename);
                    PrintWriter autoLocationLogger;
                    if (logFile.exists() && !logFile.isDirectory()) {
                        autoLocationLogger = new PrintWriter(
                                new FileOutputStream(new File(folder, log_filename), true)
                        );
                    } else {
                        autoLocationLogger = new PrintWriter(logFile);

                        autoLocationLogger.println("Timer Start, Received Lat Lon, " +
                                "Send Request To MedServer, Received Loc Details from MedServer, " +
                                "Server GAPI Time, Server Validation Time, Total Server Process time," +
                                "Default Timed out, Lat, Long, Loc/City, Address Line, " +
                                "Defaulting Reason, LS Setting," +
                                "LocDetected," +
                                "LastLocOnConnected," +
                                "LocObjOnLocationChanged," +
                                "AccuracyLastLocOnConn," +
                                "AccuracyonLocChaObj");
                    }
                    Iterator iterator = csv_map.keySet().iterator();
                    String auto_csv_string = "";
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        if (auto_csv_string == "") {
                            auto_csv_string = csv_map.get(key).toString();
                        } else {
                            auto_csv_string = auto_csv_string + "," + csv_map.get(key);
                        }
                        Log.i("Auto log key and value ", key + "," + (csv_map.get(key)));
                    }
                    autoLocationLogger.println(auto_csv_string);
                    autoLocationLogger.close();
                    Log.i("Auto", "file is " + logFile);
                } catch (IOException e) {
                    Log.i("LocationActivity Log", "IOException occured");
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.i("LocationActivity Log", "Exception occured");
                    e.printStackTrace();
                }
            }
            // Each restored key falls back to its resource default when missing. For example, with
            // no "last_latitude" stored, latitude becomes R.string.defaultLatitude.
            if (AppPreferences.getBoolean("last_ocation_available", false) &&
                    !AppPreferences.getString("invalid_city_toast_flag", "false").equals("true")) {
                AppPreferences.putString("city_search_id", AppPreferences.getString("last_city_search_id",
                        getString(R.string.defaultCityId)
                ));
                AppPreferences.putString("latitude", AppPreferences.getString("last_latitude",
                        getString(R.string.defaultLatitude)
                ));
                AppPreferences.putString("longitude", AppPreferences.getString("last_longitude",
                        getString(R.string.defaultLongitude)
                ));
                AppPreferences.putString("locality_address", AppPreferences.getString(
                        "last_locality_address", getString(R.string.defaultLocalityAddress)
                ));
                AppPreferences.putString("current_user_location", AppPreferences.getString(
                        "last_current_user_location", getString(R.string.defaultUserLocation)
                ));
                AppPreferences.putString("current_user_sub_locality", AppPreferences.getString(
                        "last_current_user_sub_locality", getString(R.string.defaultUserSubLocality)
                ));
            } else {
                AppPreferences.putString("city_search_id", getString(R.string.defaultCityId));
                AppPreferences.putString("latitude", getString(R.string.defaultLatitude));
                AppPreferences.putString("longitude", getString(R.string.defaultLongitude));
                AppPreferences.putString("locality_address", getString(R.string.defaultLocalityAddress));
                AppPreferences.putString("current_user_location", getString(R.string.defaultUserLocation));
                AppPreferences.putString("current_user_sub_locality", getString(R.string.defaultUserSubLocality));
            }

            /*Apply Default*/
            AppPreferences.putBoolean("is_location_default", true);
            // The thanks messages are turned off, matching the success path in
            // handleLocationResult.
            AppPreferences.putBoolean("show_thanks_message", false);
            AppPreferences.putBoolean("show_thanks_message_hospital", false);
            // Posted like the success path, so the same LocationReadyRunnable runs whether a real
            // or a default location was stored.
            mHandler.post(new LocationReadyRunnable(LocationActivity.this));
        }
    }

    /**
     * Blocking call through ApiClient, made inline by handleLocationResult. Returns the server's
     * ActualCity. A null response, any missing key among the seven read (getString throws), or any
     * other exception yields "error". Fields read before a missing key keep their new values.
     */
    private String fetchCityFromLatLng(Double latitude, Double longitude) {

        try {
            ApiClient apiClient = new ApiClient();
            String response = apiClient.getLocationDetails(latitude, longitude);

            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    actual_city = jsonObject.getString("ActualCity");
                    sub_locality = jsonObject.getString("SubLocality");
                    full_address = jsonObject.getString("FullAddress");
                    city_id = jsonObject.getString("CityId");

                    // All three timing keys are required. Without one, getString throws, and the
                    // whole response is treated as "error" even if the city fields were present.
                    String server_get_address = jsonObject.getString("get_address_server_processtime");
                    String server_validation_time = jsonObject.getString("validate_city_server_processtime");
                    String server_total_time = jsonObject.getString("getLocFromLL_server_processtime");

                    if (AppConstants.REQUEST_COUNTER == 1) {
                        csv_map.put("5_server_GAPI", server_get_address);
                        csv_map.put("6_server_validation", server_validation_time);
                        csv_map.put("7_total_server_processtime", server_total_time);
                        csv_map.put("A11_locality_city", sub_locality + "/" + actual_city);
                        // Commas are replaced so the address stays in one CSV column; "12 Main St,
                        // Block A" becomes "12 Main St; Block A".
                        csv_map.put("A12_address line", full_address.replace(",", ";"));
                    }
                } catch (JSONException e) {
                    // Returning "error" tells handleLocationResult that no usable response came
                    // back, which is distinct from the "" sent for an invalid city.
                    actual_city = "error";
                    e.printStackTrace();
                }
            } else {
                actual_city = "error";
            }
        } catch (Exception e) {
            actual_city = "error";
            e.printStackTrace();
        }

        return actual_city;
    }

    /**
     * Entry point of the flow. The local flag starts false, so checkPlayServices always runs.
     * After that, the outcome is chosen from the resume flag, the stored user_allowed_location
     * (true when absent), the runtime permission and the provider state; each branch ends in
     * fetching, a prompt, or the default location.
     */
    public void requestLocation() {
        /*Initiate Location*/
        tracker.send(MapBuilder.createEvent("Location", "Location", "Initiate Location",
                null).build());
        boolean playServicesAvailable = false;
        if (!playServicesAvailable) {
            playServicesAvailable = checkPlayServices();
        }

        if (playServicesAvailable) {
            boolean isResumed = AppPreferences.getBoolean("try_location_enable", false);
            // The resume path clears its flag first, so it runs once per request. It fetches only
            // if the user still allows location and the permission is held; otherwise it applies
            // the default.
            if (isResumed) {
                AppPreferences.putBoolean("try_location_enable", false);
                if (AppPreferences.getBoolean("user_allowed_location", true) &&
                        PermissionUtils.hasLocationPermissions(permissionRequestCode, LocationActivity.this)) {
                    startLocationFetching();
                } else {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        csv_map.put("A13_def_reason", "Permission Denied After location change setting");
                    }
                    retry_handler_flag = false;
                    tracker.send(MapBuilder.createEvent("Location", "Set Default",
                            "Permission Denied After location change setting", null).build());
                    applyDefaultLocation();
                }
            } else {
                // The user declined location earlier but the permission is held, so a dialog
                // offers the application settings instead of fetching.
                if (!AppPreferences.getBoolean("user_allowed_location", true) &&
                        PermissionUtils.hasLocationPermissions(permissionRequestCode, LocationActivity.this)) {
                    showEnableLocationDialog();
                    tracker.send(MapBuilder.createEvent("Location", "Unable Location Prompt",
                            "Unable Location Prompt Visible", null).build());
                } else if (!PermissionUtils.hasLocationPermissions(permissionRequestCode, LocationActivity.this)) {
                    // When the call reports the permission as available, fetching starts at once.
                    // Otherwise only the prompt is tracked, and the outcome arrives in
                    // onRequestPermissionsResult.
                    if (PermissionUtils.requestLocationPermissions(permissionRequestCode, LocationActivity.this)) {
                        startLocationFetching();
                    } else {
                        tracker.send(MapBuilder.createEvent("Location", "Location Permission Prompt",
                                "Location Permission Prompt Visible", null).build());
                    }
                } else if (AppPreferences.getBoolean("user_allowed_location", true) &&
                        PermissionUtils.hasLocationPermissions(permissionRequestCode, LocationActivity.this)) {
                    // Fetching starts when both providers are on (fused updates) or both are off
                    // (geolocation lookup). With exactly one on, the user is first asked to
                    // improve accuracy.
                    if ((!isGpsEnabled() && !isNetworkEnabled()) || (isGpsEnabled() && isNetworkEnabled())) {
                        startLocationFetching();
                    } else {
                        showImproveAccuracyDialog();
                        tracker.send(MapBuilder.createEvent("Location", "Improve Accuracy Prompt",
                                "Improve Accuracy Prompt is Visible", null).build());
                    }
                } else {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        csv_map.put("A13_def_reason", "Undefined Case");
                    }
                    retry_handler_flag = false;
                    tracker.send(MapBuilder.createEvent("Location", "Set Default",
                            "Undefined Case", null).build());
                    applyDefaultLocation();
                }
            }
        } else {
            tracker.send(MapBuilder.createEvent("Location", "Set Default",
                    "Google Play Service Not Available", null).build());
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A13_def_reason", "No Google play services");
            }
            retry_handler_flag = false;
            applyDefaultLocation();
        }
    }


    /**
     * Shows the progress dialog and builds the fused client only when a provider is on. It then
     * seeds the CSV columns, records the provider mode, connects, and starts the timeout countdown
     * last so that it covers the whole fetch.
     */
    private void startLocationFetching() {
        tracker.send(MapBuilder.createEvent("Location", "Start Location Fetching",
                "Start Location Fetching", null).build());
        try {
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setMessage(AppUtils.formatMessage(this,
                    getString(R.string.fectchLocationLoading)));
            mDialog.show();
        } catch (Exception e) {
            FlurryAgent.onError("location showing customProgressbar"
                    + AppPreferences.getString("os_details", "Android"), e.getMessage(),
                    e.getClass().getName());
        }

        // Set to true at each start, so an earlier cancelled attempt does not carry its false
        // value into this one.
        retry_handler_flag = true;
        if (isGpsEnabled() || isNetworkEnabled()) {
            buildGoogleApiClient();
            createLocationRequest();
            tracker.send(MapBuilder.createEvent("Location", "Location Fetching",
                    "FusedLocationApi", null).build());
        }
        if (AppConstants.REQUEST_COUNTER == 1) {
            Log.i("Auto", "Auto Log Timer has been started");
            // Every column is seeded with "Def", so the row has all nineteen values even when a
            // step never runs. The keys sort as text: "9_latitude" comes before "A10_longitude"
            // because '9' sorts before 'A'.
            csv_map.put("1_timer start", System.currentTimeMillis() + "");

            csv_map.put("2_received lat lon", "Def");
            csv_map.put("3_send_req_to_med", "Def");
            csv_map.put("4_get address", "Def");
            csv_map.put("5_server_GAPI", "Def");
            csv_map.put("6_server_validation", "Def");
            csv_map.put("7_total_server_processtime", "Def");
            csv_map.put("8_time out", "Def");
            csv_map.put("9_latitude", "Def");
            csv_map.put("A10_longitude", "Def");
            csv_map.put("A11_locality_city", "Def");
            csv_map.put("A12_address line", "Def");
            csv_map.put("A13_def_reason", "Def");
            csv_map.put("A14_GPS/Cell/Wifi", "Def");
            csv_map.put("A15_LocDetected", "Def");
            csv_map.put("A16_LastLocOnConnected", "Def");
            csv_map.put("A17_LocObjOnLocationChanged", "Def");
            csv_map.put("A18_AccuracyLastLocOnConn", "Def");
            csv_map.put("A19_AccuracyonLocObj", "Def");
        }
        boolean gps_flag = isGpsEnabled();
        boolean wifi_cell_flag = isNetworkEnabled();
        // gprs_status records the provider mode: "0" both off, "3" both on, "2" GPS only, "1"
        // network only, "4" otherwise. Elsewhere, "5" marks a cancelled dialog and "6" a denied
        // permission.
        if (!gps_flag && !wifi_cell_flag) {
            AppPreferences.putString("gprs_status", "0");
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A14_GPS/Cell/Wifi", "LS Off");
            }
            /*GEOLOCATION API*/
            tracker.send(MapBuilder.createEvent("Location", "Location Fetching",
                    "GeoLocationApi", null).build());
            // With both providers off no client exists, so the position comes from the geolocation
            // lookup in a background thread instead.
            fetchGeoLocation();
        } else if (gps_flag && wifi_cell_flag) {
            AppPreferences.putString("gprs_status", "3");
            tracker.send(MapBuilder.createEvent("Location", "Location Accuracy",
                    "High Accuracy", null).build());
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A14_GPS/Cell/Wifi", "High Accuracy");
            }
        } else if (gps_flag) {
            tracker.send(MapBuilder.createEvent("Location", "Location Accuracy",
                    "Device Only", null).build());
            AppPreferences.putString("gprs_status", "2");
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A14_GPS/Cell/Wifi", "Device Only");
            }
        } else if (wifi_cell_flag) {
            tracker.send(MapBuilder.createEvent("Location", "Location Accuracy",
                    "Balanced Power", null).build());
            AppPreferences.putString("gprs_status", "1");
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A14_GPS/Cell/Wifi", "Balanced Power");
            }
        } else {
            tracker.send(MapBuilder.createEvent("Location", "Location Accuracy",
                    "Unknown Mode", null).build());
            AppPreferences.putString("gprs_status", "4");
            if (AppConstants.REQUEST_COUNTER == 1) {
                csv_map.put("A14_GPS/Cell/Wifi", "Unknown Mode");
            }
        }

        try {
            if (mGoogleApiClient != null) {
                // Connection is asynchronous. Updates begin in onConnected, and when both
                // providers are off there is no client to connect.
                mGoogleApiClient.connect();
                Log.i("Conn", "Conn connect()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The countdown runs for 6000 ms. handleLocationResult cancels it on every outcome, so it
        // only matters when no result arrives in time.
        countDownTimer = new LocationFetchTimer(LocationActivity.this,
                LOCATION_TIMEOUT_MILLIS, LOCATION_TIMEOUT_MILLIS).start();
    }



    /**
     * Both location permissions are pre-filled as granted, so only those the result lists can
     * deny. For example, permissions [FINE] with results [DENIED] applies the default with
     * gprs_status "6". Empty arrays leave both granted and start fetching.
     */
    @SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "SuspiciousMethodCalls"})
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                Map<String, Integer> perms = new HashMap<>();

                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Stores consent, so later calls to requestLocation take the fetching branch
                    // rather than the enable-location dialog.
                    AppPreferences.putBoolean("user_allowed_location", true);
                    startLocationFetching();
                    tracker.send(MapBuilder.createEvent("Location", "Location Permission Prompt",
                            "Permission Granted", null).build());
                } else {
                    AppPreferences.putString("gprs_status", "6");
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        Log.i("Auto", "Auto Log Timer has timed out");
                        // The time-out column is stamped here too, so a denied permission shows as
                        // an early end in the CSV row.
                        csv_map.put("8_time out", System.currentTimeMillis() + "");
                        csv_map.put("A13_def_reason", "Permission Denied");
                    }
                    retry_handler_flag = false;
                    tracker.send(MapBuilder.createEvent("Location", "Location Permission Prompt",
                            "Permission Denied", null).build());
                    tracker.send(MapBuilder.createEvent("Location", "Set Default",
                            "Permission Denied", null).build());
                    applyDefaultLocation();
                }
            }
        }
    }

    /**
     * Shown when the user declined location but the permission is held. OK records the choice and
     * opens the application settings. Cancel or any key event applies the default, after clearing
     * callbacks still pending on mHandler.
     */
    private void showEnableLocationDialog() {
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/RobotoRegular.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/RobotoLight.ttf");
        customDialog = new Dialog(this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.accuracy_alert_dialog, null);
        // The dialog content is at least 85% of the visible display width; a 1080 px wide frame
        // gives 918 px.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
        customDialog.setContentView(layout);
        customDialog.setCancelable(false);
        try {
            // The dialog is shown only while the activity is not finishing, because showing one on
            // a finishing activity can fail. Failures are reported to Flurry.
            if (!isFinishing())
                customDialog.show();
        } catch (Exception e) {
            FlurryAgent.onError("Exception on customEnableLocationDialog",
                    e.getMessage(), e.getClass().getName());
        }
        // Views are looked up on the dialog after its content is set. The layout is shared with
        // the accuracy dialog, which uses the same ids.
        Button btnDialog = (Button) customDialog.findViewById(R.id.btnOk);
        btnDialog.setTypeface(font);
        TextView header = (TextView) customDialog.findViewById(R.id.textDialog);
        header.setTypeface(font);
        TextView dialogMessage = (TextView) customDialog.findViewById(R.id.textDialogMsg);
        dialogMessage.setTypeface(font);
        header.setText(getResources().getString(R.string.enable_loc_header));
        dialogMessage.setText(getResources().getString(R.string.enable_loc_text));

        btnDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    tracker.send(MapBuilder.createEvent("Location",
                            "Location Unable Configurable Dialog", "Click ok", null).build());
                    AppPreferences.putBoolean("user_allowed_location", false);
                    customDialog.dismiss();
                    Intent myIntent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                    startActivity(myIntent);
                } catch (final Exception e) {
                    FlurryAgent.onError("Exception on customEnableLocationDialog",
                            e.getMessage(), e.getClass().getName());
                }
            }
        });
        Button btnCancelDialog = (Button) customDialog.findViewById(R.id.btnCancel);
        btnCancelDialog.setTypeface(font);
        btnCancelDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.send(MapBuilder.createEvent("Location",
                        "Location Permission Configurable Dialog", "Click cancel", null).build());
                customDialog.dismiss();
                AppPreferences.putString("gprs_status", "5");
                retry_handler_flag = false;
                // Removes anything still pending on the main handler, such as an earlier
                // LocationReadyRunnable, before applyDefaultLocation posts its own.
                mHandler.removeCallbacksAndMessages(null);
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Location Service Disabled");
                }
                tracker.send(MapBuilder.createEvent("Location", "Set Default",
                        "Location Service Disabled", null).build());
                applyDefaultLocation();
            }
        });
        customDialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The listener runs for every key event sent to the dialog, not only back.
                // Returning false leaves the event unconsumed.
                tracker.send(MapBuilder.createEvent("Location", "Location Unable Configurable Dialog",
                        "Click back button", null).build());
                dialog.dismiss();
                mHandler.removeCallbacksAndMessages(null);
                AppPreferences.putString("gprs_status", "5");
                retry_handler_flag = false;
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Location Service Disabled");
                }
                tracker.send(MapBuilder.createEvent("Location", "Set Default",
                        "Location Service Disabled", null).build());
                applyDefaultLocation();
                return false;
            }
        });
    }


    /**
     * Shown when exactly one provider is on. OK opens the location source settings. Cancel or any
     * key event applies the default with gprs_status "5". The header and message texts are not set
     * here, so the layout's own texts are shown.
     */
    private void showImproveAccuracyDialog() {
        Typeface font = Typeface.createFromAsset(this.getAssets(),
                "fonts/RobotoRegular.ttf");
        Typeface.createFromAsset(this.getAssets(), "fonts/RobotoLight.ttf");
        customDialog = new Dialog(this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.accuracy_alert_dialog, null);
        // Same width rule as the enable-location dialog: at least 85% of the visible frame.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
        AppUtils.accuracyDialogVisible = false;
        customDialog.setContentView(layout);
        customDialog.setCancelable(false);
        try {
            if (!isFinishing()) {
                customDialog.show();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception on customLocationDialog",
                    e.getMessage(), e.getClass().getName());
        }
        Button btnDialog = (Button) customDialog.findViewById(R.id.btnOk);
        btnDialog.setTypeface(font);
        TextView header = (TextView) customDialog.findViewById(R.id.textDialog);
        header.setTypeface(font);
        TextView dialogMessage = (TextView) customDialog.findViewById(R.id.textDialogMsg);
        dialogMessage.setTypeface(font);


        btnDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.send(MapBuilder.createEvent("Location", "Improve Accuracy Dialog",
                        "Click ok", null).build());
                // Opens the system location settings so the user can turn on the missing provider.
                // This dialog is dismissed but no default is applied.
                startActivity(new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                customDialog.dismiss();
            }
        });
        Button btnCancelDialog = (Button) customDialog.findViewById(R.id.btnCancel);
        btnCancelDialog.setTypeface(font);
        btnCancelDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.send(MapBuilder.createEvent("Location", "Improve Accuracy Dialog",
                        "Click cancel", null).build());
                customDialog.dismiss();
                AppPreferences.putString("gprs_status", "5");
                retry_handler_flag = false;
                mHandler.removeCallbacksAndMessages(null);
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Location Service Disabled");
                }
                tracker.send(MapBuilder.createEvent("Location", "Set Default",
                        "Location Service Disabled", null).build());
                applyDefaultLocation();
            }
        });
        // Like the enable-location dialog, this runs for any key event and applies the default
        // without consuming the event.
        customDialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                tracker.send(MapBuilder.createEvent("Location", "Improve Accuracy Dialog",
                        "Click back button", null).build());
                customDialog.dismiss();
                AppPreferences.putString("gprs_status", "5");
                retry_handler_flag = false;
                mHandler.removeCallbacksAndMessages(null);
                if (AppConstants.REQUEST_COUNTER == 1) {
                    csv_map.put("A13_def_reason", "Location Service Disabled");
                }
                tracker.send(MapBuilder.createEvent("Location", "Set Default",
                        "Location Service Disabled", null).build());
                applyDefaultLocation();
                return false;
            }
        });
    }


    /**
     * Returns true only when both GPS and network location are off, the same case that
     * startLocationFetching routes to the geolocation lookup.
     */
    private boolean isLocationDisabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return !gps_enabled && !network_enabled;
    }

    /**
     * Each call queries LocationManager afresh, so two calls in a row can differ if the user
     * toggles a provider in between.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Network location covers cell and Wi-Fi positioning. Together with isGpsEnabled it selects
     * between fused updates, the geolocation lookup and the accuracy dialog.
     */
    private boolean isNetworkEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


}
