package com.galnotix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.galnotix.api.ApiClient;
import com.galnotix.gps.SplashGpsPrompt;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.AppProgressDialog;
import com.galnotix.utils.LocationActivity;
import com.galnotix.utils.PushService;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Class for implementing the Splash screen of the application
 */
public class SplashActivity extends LocationActivity {
     /* variables */

    //Activity instance
    static SplashActivity instance;
    //TreeMap for holding preferanceItems
    private TreeMap<String, String> prefsMap = new TreeMap<>();
     //Duration for which the splash screen has to be displayed
    private static final int splashDurationMs = 1000;
    //Boolean to check whether splash task is completed
    public static boolean splashFinished = false;
    //Set once the activity has been stopped
    private boolean wasStopped = false;
    //Interval for each request to get location updates
    private static int locationIntervalMs = 500;
    //Interval for each request to get location updates from other apps
    private static int locationFastestIntervalMs = 500;
    //Current location
    private Location currentLocation;
    //Location request for getting updates
    private LocationRequest locationRequest;
    //Boolean for checking current geo location details are obtained
    private boolean locationAvailable = false;
    //Google sdk needed to use google play service
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    //google analytic needed to make analytic reports
    private EasyTracker analyticsTracker = null;
    //Boolean for checking internet availability is checked
    private boolean internetChecked = true;
    //Boolean for checking default values are applied or not
    private boolean defaultsApplied = false;
    //Boolean for checking play services are available or not
    private boolean servicesChecked = false;
    //Retry count
    private static int retryCount = 0;
    //Duration of the splash countdown in ms
    private static long delayMs = 2000;
    Timer timer;
    TimerTask timerTask;
    final Handler uiHandler = new Handler();
    final Handler delayHandler = new Handler();
    Boolean firstRun = true;
    final int splashDelay = 1000;
    CountDownTimer countDownTimer;
    //Arraylist for holding preferanceItems
    private ArrayList<String> pendingItems;
    private String deviceId;
    private static String lastCity = "";
    private static String lastArea = "";
    private static String lastSearch = "";
    private static String lastQuery = "";
    private static double lastLatitudeValue = 0;
    private static double lastLongitudeValue = 0;
    private ProgressBar progressBar;
    Runnable noInternetRunnable = new NoInternetRetryRunnable(this);
    boolean taskCompleted = false;
    private String pendingCity = "";
    private String csvFileName="TestLocSV.csv";
    private String[] cityCodes={"AN","SH","RA","RG","AA"};


    /**
     * Starting point of the Splash screen
     * @param savedInstanceState : Bundle for passing bundle from calling activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.splashscreen);

        AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),"YOUR_CONVERSION_ID","YOUR_CONVERSION_LABEL","0.00",false);

        //setting system details
        String deviceID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String osName = Build.VERSION.RELEASE;
        int apiLevelNumber = Build.VERSION.SDK_INT;
        String osDetails = apiLevelNumber + "";

        //set all values with dummy value
        AppPreferences.putString("token", AppUtils.encode("YOUR_API_TOKEN"));
        AppPreferences.putString("device_details", deviceID);
        // The stored user id survives launches; "0" is written only when none exists.
        if(AppPreferences.getString("user_id", "").equals(""))
            AppPreferences.putString("user_id", "0");
        AppPreferences.putString("os_details", "Android " + osName + "/ " + osDetails + "/ v" + getAppVersion(this));
        AppPreferences.putString("device_type", isTablet(this) ? "Tablet" : "Phone");
        // These location and cache flags are cleared on every launch, so no state from an earlier
        // session carries over.
        AppPreferences.putString("latitude_auto", "");
        AppPreferences.putString("longitude_auto", "");
        AppPreferences.putString("gprs_status", "0");
        AppPreferences.putString("current_user_sub_locality_auto","");
        AppPreferences.putString("current_user_location_auto","");
        AppPreferences.putString("clear_hosp_all_cache_flag","true");
        AppPreferences.putString("clear_doc_all_cache_flag","true");
        AppPreferences.putString("clear_doc_spec_cache_flag","true");
        AppPreferences.putString("invalid_city_toast_flag","false");
        AppPreferences.putBoolean("is_location_default",false);
        AppPreferences.putBoolean("enable_hd_tab",false);
        AppPreferences.putString("nearest_hd_locality","");
        AppPreferences.putBoolean("show_location_alert",true);
        AppPreferences.putString("last_track_req_time","0");

        analyticsTracker = EasyTracker.getInstance(this);
        instance = this;
        init(this, this, new AppProgressDialog(this));

        try {
            // osDetails is built from SDK_INT, so parsing cannot fail. The catch is there for the
            // SDK initialisation, which runs only from API level 15.
            if (Integer.parseInt(osDetails) >= 15)
                FacebookSdk.sdkInitialize(getApplicationContext());
        } catch (Exception e) {
            FlurryAgent.onError("FacebookSDK Error in OS" + osName + "/ " + osDetails, e.getMessage(), e.getClass().getName());
        }

        showProgressBar();

        LinearLayout alertView = (LinearLayout) findViewById(R.id.layoutNoNetWork);
        alertView.setVisibility(View.GONE);

        // Cached lists are emptied on every launch, so the first screens fetch fresh data.
        AppPreferences.putString("hospital_cache", "");
        AppPreferences.putString("doctor_cache", "");
        AppPreferences.putString("healthydeals_cache", "");
        AppPreferences.putString("blog_cache", "");
        AppPreferences.putString("blog_category_cache", "");
        AppPreferences.putBoolean("fetch_location", true);

        AppProgressDialog.backPressCount= 0;
        // These are static and outlive an activity instance within the process, so each launch
        // resets them before the splash starts.
        splashFinished = false;
        wasStopped = false;
        AppUtils.flagEnabled = false;
        try{
            // The stored text is read as "counter,status": "5,RA" sets REQUEST_COUNTER to 5 and
            // STATUS_TEXT to "RA". If the status contains none of cityCodes, neither value is
            // touched and the counter keeps its earlier static value.
            String temp[] = AppUtils.readTimingSwitch().split(",");
            if(temp.length > 1) {
                for (int i = 0; i < cityCodes.length; i++) {
                    if (temp[1].contains(cityCodes[i])) {
                        AppConstants.REQUEST_COUNTER = Integer.parseInt(temp[0]);
                        AppConstants.STATUS_TEXT = temp[1];
                        return;
                    }
                }
            } else {
                // With a single field there is no status to match, so the counter starts again
                // from 0.
                AppConstants.REQUEST_COUNTER = 0;
            }
        }catch(NumberFormatException e){
            AppConstants.REQUEST_COUNTER = 0;
        }catch(Exception e){
            AppConstants.REQUEST_COUNTER = 0;
        }
    }

    /**
     * Method for returning the current version of the application running
     * @param context : context of the calling activity
     * @return : String
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // The app's own package name is looked up, so a missing package is not expected and is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private void showProgressBar(){
        try {
            // If the lookup throws, the error is only printed and progressBar keeps its previous
            // value.
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * returns device is tablet or not
     * @param context : Context of the calling activity
     * @return true if tablet false if not
     */
    public boolean isTablet(Context context) {
        // Both large and xlarge screens count as a tablet; small and normal count as a phone.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Method to configure location request object with location service interval details
     */
    protected void configureLocationRequest() {
        // A new request is built on each call: interval and fastest interval both 500 ms, at
        // high-accuracy priority.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(locationIntervalMs);     // interval in milliseconds
        locationRequest.setFastestInterval(locationFastestIntervalMs); // fastest interval in milliseconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Method to verify google play services on the device
     */
    private boolean checkPlayServices() {
        boolean status = true;
        int resultCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // Returns true only on SUCCESS. Otherwise isUserRecoverableError decides between a dialog
        // from getErrorDialog with request code 1000 and closing the activity with a toast.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                try {
                    com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1000).show();
                } catch (Exception e) {
                    FlurryAgent.onError("Error in showing GooglePlayService error dialog box", e.getMessage(), e.getClass().getName());
                }
            } else {
                Toast.makeText(getApplicationContext(), "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            status = false;
        }
        return status;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Back closes the other kept screens and this one, then sends the task to the
                // background. The event is still passed to super.
                finishOtherActivities();
                moveTaskToBack(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Method which gets called when the activity resumes after being stopped
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The same level-15 guard as in onCreate, so the logger is only activated where the
            // SDK was initialised.
            if (Build.VERSION.SDK_INT >= 15)
                AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            FlurryAgent.onError("FacebookSDK Error in onResume", e.getMessage(), e.getClass().getName());
        }

        // This relies on showProgressBar in onCreate having found the view; progressBar is never
        // set anywhere else.
        progressBar.setVisibility(View.VISIBLE);
        // internetChecked starts true, so the first resume runs the splash tasks. When offline,
        // noInternetRunnable is retried after 3000 ms instead.
        if (internetChecked) {
            if (AppUtils.isNetworkAvailable(this)) {
                startSplashTasks();
            } else {
                Toast.makeText(this, getString(R.string.noInternet), Toast.LENGTH_LONG).show();
                delayHandler.postDelayed(noInternetRunnable, 3000);
            }
        }

        // Logged only when the user left before the splash finished and then came back. A first
        // resume has wasStopped false.
        if(!splashFinished && wasStopped)
            analyticsTracker.send(MapBuilder.createEvent("Splash", "Home Button", "Home", null).build());
    }

    public void startTimer() {
        timer = new Timer();

        //initialize the TimerTask's job
        createTimerTask();

        // Runs the task at once and then every 6000 ms until stopTimer or onStop.
        timer.schedule(timerTask, 0, 6000);
    }

    public void stopTimer() {
        try {
            //stop the timer, if it's not already null
            if (timer != null) {
                // A cancelled Timer cannot be scheduled again, so it is dropped and startTimer
                // always builds a new one.
                timer.cancel();
                timer = null;
            }
        }catch (Exception ex)
        {ex.printStackTrace();}
    }


    public void createTimerTask() {
//initialize the TimerTask's job
        timerTask = new TimerTaskRunner(this);
    }


    /**
     * Method called when the activity starts running
     */
    @Override
    public void onStart() {
        super.onStart();

//        Flurry intialization for session tracking
        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.logEvent("Splash Activity");

//        Google analytic initialization for session tracking
        EasyTracker.getInstance(this).activityStart(this);
    }


    /**
     * Method called when the activity stops running
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Cancelling the countdown would leave the splash stuck, so the flag is set again
                // to make the next onResume start the tasks over.
                internetChecked = true;
            }
        } catch (Exception ex) {
        }
        FlurryAgent.onEndSession(this);
        wasStopped = true;
        stopTimer();
        // Ends the tracking session started in onStart, after the countdown and timer are stopped.
        EasyTracker.getInstance(this).activityStop(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (Build.VERSION.SDK_INT >= 15)
                AppEventsLogger.deactivateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Method for returning the instance of the SplashActivity
     *
     * @return : Instance of SplashActivity
     */
    public static SplashActivity getInstance() {
        return instance;
    }


    /**
     * Method for finishing activities which are maintained in memory
     */
    private void finishOtherActivities() {
        try {
            if (HomeScreen.getInstance() != null) {
                HomeScreen.getInstance().finish();
            }
            if (LocationUpdateActivity.getInstance() != null) {
                LocationUpdateActivity.getInstance().finish();
            }
            // getInstance is this activity while it is the latest one created, so it is finished
            // together with the others.
            if (SplashActivity.getInstance() != null) {
                SplashActivity.getInstance().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openBlogList() {
        // Marks that a location, saved or default, has now been written to the preferences.
        defaultsApplied = true;
        boolean lastLocationFlag = AppPreferences.getBoolean("last_ocation_available", false);
        String invalidCityFlag = AppPreferences.getString("invalid_city_toast_flag","false");
        // Saved location values are restored only when a last location exists and no invalid-city
        // toast is pending. Each one falls back to its default string if it was never saved.
        if (lastLocationFlag && !invalidCityFlag.equals("true")) {
            AppPreferences.putString("city_search_id", AppPreferences.getString("last_city_search_id", getString(R.string.defaultCityId)));
            AppPreferences.putString("latitude", AppPreferences.getString("last_latitude", getString(R.string.defaultLatitude)));
            AppPreferences.putString("longitude", AppPreferences.getString("last_longitude", getString(R.string.defaultLongitude)));
            AppPreferences.putString("locality_address", AppPreferences.getString("last_locality_address", getString(R.string.defaultLocalityAddress)));
            AppPreferences.putString("current_user_location", AppPreferences.getString("last_current_user_location", getString(R.string.defaultUserLocation)));
            AppPreferences.putString("current_user_sub_locality", AppPreferences.getString("last_current_user_sub_locality", getString(R.string.defaultUserSubLocality)));

        } else {
            AppPreferences.putString("city_search_id", getString(R.string.defaultCityId));
            AppPreferences.putString("latitude", getString(R.string.defaultLatitude));
            AppPreferences.putString("longitude", getString(R.string.defaultLongitude));
            AppPreferences.putString("locality_address", getString(R.string.defaultLocalityAddress));
            AppPreferences.putString("current_user_location", getString(R.string.defaultUserLocation));
            AppPreferences.putString("current_user_sub_locality", getString(R.string.defaultUserSubLocality));
        }
        // Any open BlogList is closed first, so the one started next is the only instance.
        if (BlogList.getInstance() != null)
            BlogList.getInstance().finish();
        startActivity(new Intent(SplashActivity.this, BlogList.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The splash finishes so that back from BlogList does not return to it.
        finish();
    }


    private boolean isLocationDisabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True only when both the GPS and the network provider are off; either one on counts as
        // enabled.
        return gpsStatus == false && networkStatus == false;
    }

    /**
     * Method for returning whether Gps is enabled or not
     *
     * @return : Boolean
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Method for returning whether Wifi/Network data is enabled or not
     *
     * @return : Boolean
     */
    private boolean isNetworkEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Method for initializing splash tasks for checking internet availability, whether user details are available etc.
     */
    final void startSplashTasks() {
        System.out.println("before calling mqttRegister");
        // Push starts here only when push_reg is already true; registerDevice covers the false
        // case.
        boolean isFirstTime = AppPreferences.getBoolean("push_reg", false);
        if (isFirstTime)
            PushService.initiateFromActivity(this,getApplicationContext());
        else
            registerDevice();
        boolean subscribeCheck = AppPreferences.getBoolean("blog_subscription_check", true);
        if(subscribeCheck){
            subscribeToBlog();
        }
        // gprs_status goes from the "0" set in onCreate to "7" once the splash tasks begin.
        AppPreferences.putString("gprs_status", "7");
        requestLocation();
        // While the GPS prompt shows, the countdown waits for its answer. After OK (splashFinished)
        // the return from the settings goes on. The total length and the tick interval are both
        // delayMs, 2000 ms.
        if (isLocationDisabled() && !splashFinished)
            new SplashGpsPrompt(this, analyticsTracker).showGpsDialog();
        else {
            countDownTimer = new SplashCountDownTimer(this, delayMs, delayMs);
            countDownTimer.start();
        }
    }

    private void registerDevice() {
        boolean isFirstTime = AppPreferences.getBoolean("push_reg", false);

        // Registers only while push_reg is false; the device id is saved before
        // PushService.register is called.
        if (!isFirstTime) {
            deviceId = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            AppPreferences.putString("deviceID", deviceId);
            PushService.register(getApplicationContext());
        }
    }

    private void subscribeToBlog(){
        ApiClient.init(SplashActivity.this);

        // The flag is cleared before the request is sent, so this method runs a subscription at
        // most once per stored flag, whatever the outcome.
        AppPreferences.putBoolean("blog_subscription_check",false);
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        ApiClient.subscribe(new BlogSubscribeSuccessListener(this),new BlogSubscribeErrorListener(this),device_id);
    }

    void handlePushResponse(String response) {
        if (response != null) {
            JSONObject pushResponse = null;
            try {
                pushResponse = new JSONObject(response);
                System.out.println("1456 Response");
                String status = pushResponse.getString("status");
                // Any status other than "Success", in any letter case, is ignored. Bad JSON or a
                // missing status key is swallowed silently.
                if (status.equalsIgnoreCase("Success")) {
                    System.out.println("1456 Success");
                    PushService.initiateFromActivity(this,getApplicationContext());
                }

            } catch (Exception e) {

            }
        }

    }



}
