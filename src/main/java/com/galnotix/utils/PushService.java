/*
 * A background service that keeps an MQTT connection open and turns incoming payloads into
 * notifications. Callers send it intents with a START, STOP, KEEP_ALIVE or RECONNECT action
 * through the static helpers, and onStartCommand maps each action onto connect, disconnect,
 * keepAlive or reconnect. Connecting runs on a new thread through PushConnectRunnable.
 * AlarmManager pending intents send repeating keep-alives and one-shot reconnects back into this
 * same service. The started flag is stored in a private preference file so that a re-created
 * service can resume. The connected field mirrors that flag for the running instance, while the
 * registration object and device id are static and shared across instances.
 */
package com.galnotix.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.galnotix.BlogDetails;
import com.galnotix.DoctorDetailsActivity;
import com.galnotix.HospitalDetailsActivity;
import com.galnotix.HospitalsActivity;
import com.galnotix.R;
import com.galnotix.SplashActivity;

import org.json.JSONObject;

public class PushService extends Service
{

    /**
     * ACTION_PREFIX is not final, so it is read once when the action strings below are built
     * during class initialisation; changing it later does not change those actions.
     */
    public static String  ACTION_PREFIX    = "MD";
    private static  final int DEFAULT_FLAGS = 0;

    public static final String TAG                  = "GalnotixPushService";
    static final String BROKER_HOST          = "mqtt.broker.example";
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, which is 20 minutes. It serves both as the repeat period of
     * the keep-alive alarm and as the delay before a scheduled reconnect.
     */
    private static final long   ALARM_INTERVAL_MS    = 20 * 60 * 1000;

    public static final int NOTIFICATION_ID = 1;

    public static String  CLIENT_ID_PREFIX = "Galnotix";
    /**
     * Static, so it outlives one service instance; onDestroy sets it back to null.
     */
    static DeviceRegistration deviceRegistration;
    static int    brokerPort      = 1883;
    static org.eclipse.paho.client.mqttv3.MqttClient mqttClient = null;
    static       boolean isConnecting = false;
    /**
     * 20 * 60 = 1200 seconds, which fits within a short's maximum of 32767.
     */
    static          short keepAliveSeconds       = 20*60;
    static int[] qosLevels={2};
    static int qos=2;
    static boolean cleanSession=true;
    private static final String ACTION_START        = ACTION_PREFIX + ".START";
    private static final String ACTION_STOP         = ACTION_PREFIX + ".STOP";
    private static final String ACTION_KEEP_ALIVE   = ACTION_PREFIX + ".KEEP_ALIVE";
    private static final String ACTION_RECONNECT    = ACTION_PREFIX + ".RECONNECT";
    private static String        deviceId;
    /**
     * Holds a connection object only while one is open. Both disconnect and the keep-alive failure
     * path set it back to null, and reconnect treats null as the sign that a new connection is
     * needed.
     */
    MqttConnection connection;


    /**
     * START connects only when not already connected and when a network is available.
     */
    public  static void startPushService( Context context )
    {

        Intent              intent    = new Intent( context, PushService.class );
        intent.setAction( ACTION_START );
       context.startService( intent );
    }

    /**
     * STOP also goes through startService, so it creates the service if it is not running, and
     * then disconnects and stops it.
     */
    public static void stopPushService( Context context )
    {

        Intent              intent    = new Intent( context,  PushService.class );
        intent.setAction( ACTION_STOP );
        context.startService( intent );
    }

    /**
     * Builds the same intent that the repeating alarm from scheduleKeepAlive sends, so a direct
     * call takes the same path into keepAlive.
     */
    public static void sendKeepAlive( Context context )
    {

        Intent              intent    = new Intent( context, PushService.class );
        intent.setAction( ACTION_KEEP_ALIVE );
        context.startService( intent );
    }

    /**
     * The Settings.Secure ANDROID_ID is stored both in the static deviceId and under deviceID in
     * the default preferences before the service starts; register later reads that preference, and
     * StartAtBootService stores it the same way after a reboot.
     */
    public static void initiateFromActivity( Activity activity, Context context ){
        System.out.println(" 444 - 2 inside checkAndinitiate");

        deviceId = Settings.Secure.getString( activity.getContentResolver(), Settings.Secure.ANDROID_ID );
        AppPreferences.putString("deviceID",deviceId);
        PushService.startPushService( context );
    }


    /**
     * One receiver per service instance, constructed with this service. onCreate registers it, and
     * it is unregistered either by disconnect while connected or by onDestroy otherwise.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver( this );

    private NotificationManager notificationManager;
    private boolean             connected;
    long            startTimeMillis;
    private ConnectivityManager connectivityManager;
    private NotificationManager notificationService;

    /**
     * A private preference file named after TAG, separate from the default preferences used by
     * AppPreferences; in this class it holds only the started flag.
     */
    SharedPreferences         prefs;

    public static final String KEY_IS_STARTED    = "isStarted";
    public static final String KEY_DEVICE_ID     = "deviceID";
    public static final String KEY_RETRY_INTERVAL = "retryInterval";
    /**
     * Kept so that onDestroy can cancel a report that has not finished.
     */
    AsyncTask notificationStatusTask;


    @Override
    public void onCreate()
    {
        super.onCreate();

        //  Flurry init here
        FlurryAgent.init( this, getResources().getString( R.string.FlurryAPIKey ) );
        FlurryAgent.onStartSession( this, getResources().getString( R.string.FlurryAPIKey ) );
        FlurryAgent.logEvent( "Push Services" );

        startTimeMillis = System.currentTimeMillis();

        // Must be assigned before resumeIfStarted runs, because wasStarted reads it.
        prefs = getSharedPreferences( TAG, MODE_PRIVATE );

        // Get instance of Connectivity Service
        connectivityManager = (ConnectivityManager) getSystemService( CONNECTIVITY_SERVICE );

        // Get instance of Notification Service
        notificationService = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );

        // Start the service
        resumeIfStarted();

        // Register for connectivity broadcast
        IntentFilter filter = new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION );
        // Registered after resumeIfStarted, so the receiver is in place even when no connection is
        // resumed.
        registerReceiver( connectivityReceiver, filter );
    }

    /**
     * When the system re-creates the sticky service, the saved started flag decides whether to
     * connect again. Any keep-alive alarm left from before is cancelled first. Because connected
     * is false in a new instance, connect then goes on to the network check.
     */
    private void resumeIfStarted()
    {
        if ( wasStarted() )
        {
            cancelKeepAlive();
            connect();
        }
    }

    @Override
    public void onDestroy()
    {
       FlurryAgent.onEndSession( this );

        // disconnect also clears the started flag and unregisters the receiver, so a destroyed
        // service does not resume the next time it is created.
        if ( connected )
        {
            disconnect();
        }
        else
        {
            // disconnect() unregisters the receiver only while connected; an earlier stop may have
            // done so already.
            try
            {
                unregisterReceiver( connectivityReceiver );
            }
            catch ( IllegalArgumentException e )
            {
            }
        }

            try
            {
                // Clears the shared static registration on every destroy, whether or not the
                // service was connected.
                if ( deviceRegistration != null )
                    deviceRegistration = null;
            }
            catch ( Exception e )
            {
            }

        try
        {
            if ( notificationStatusTask != null)
            {
                if ( notificationStatusTask.getStatus() != AsyncTask.Status.FINISHED )
                {
                    // cancel(true) may interrupt the task's thread if the task is already running.
                    notificationStatusTask.cancel( true );
                }
            }
        }
        catch ( Exception e )
        {
        }
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        super.onStartCommand( intent, flags, startId );

        if ( intent != null )
        {
            // Each action is compared with equals on getAction(), so every non-null intent sent
            // here must carry an action.
            if ( intent.getAction().equals( ACTION_STOP ) )
            {
                disconnect();
                stopSelf();
            }
            else if ( intent.getAction().equals( ACTION_START ) )
            {
                connect();
            }
            else if ( intent.getAction().equals( ACTION_KEEP_ALIVE ) )
            {
                keepAlive();
            }
            else if ( intent.getAction().equals( ACTION_RECONNECT ) )
            {
                // RECONNECT comes from the one-shot alarm set in scheduleReconnect. When there is
                // no network it is dropped, and no new alarm is set here.
                if ( isNetworkAvailable() )
                {
                    reconnect();
                }
            }
        }

        // START_STICKY asks the system to re-create the service after it is killed. The restart
        // may deliver a null intent, which the check above skips, and onCreate resumes from the
        // saved flag.
        return START_STICKY;
    }

    /**
     * Binding is not supported; clients reach the service only through intents.
     */
    @Override
    public IBinder onBind( Intent intent )
    {
        return null;
    }

    private void logInfo( String message )
    {
        logMessage( message, null );
    }

    private void logMessage( String message, Throwable e )
    {
        if ( e != null )
        {
            Log.e( TAG, message, e );
        }
        else
        {
            Log.i( TAG, message );
        }
    }

    private boolean wasStarted()
    {
        return prefs.getBoolean( KEY_IS_STARTED, false );
    }

    /**
     * Keeps the persisted flag and the in-memory connected field equal. It is package-visible, so
     * code outside this class can mark the service connected; inside this class it is only called
     * with false.
     */
    void setStarted( boolean started )
    {
        prefs.edit().putBoolean( KEY_IS_STARTED, started ).commit();
        connected = started;
    }

    /**
     * Synchronized with disconnect, reconnect and keepAlive, so the check of connected and the
     * start of a background connection happen under the service's lock.
     */
    private synchronized void connect()
    {
        if ( !connected )
        {
            System.out.println(" 444 - 3 ");
            connectIfNetworkAvailable();
        }
    }

    /**
     * The order of steps matters. The started flag is cleared first, so a re-created service will
     * not resume. The connectivity receiver is then removed and any pending reconnect alarm is
     * cancelled, and only after that is the connection closed and dropped.
     */
    private synchronized void disconnect()
    {
        if ( !connected )
        {
            Log.w( TAG, "Attempt to stop connection not active." );
        }
        else
        {

            setStarted( false );
            unregisterReceiver( connectivityReceiver );
            cancelReconnect();

            if ( connection != null )
            {

                connection.disconnect();
                connection = null;
                System.out.println("setting mconnection null");
            }
        }
    }

    private void connectInBackground()
    {
          // Connection work runs on a plain new thread, off the main thread where onStartCommand
          // runs; each call starts a separate thread.
          Thread t = new Thread( new PushConnectRunnable(this) );
          t.start();
    }

    private synchronized void connectIfNetworkAvailable()
    {
        if ( isNetworkAvailable() )
        {
            System.out.println(" 444 - 4 ");
            connectInBackground();
        }
    }

    /**
     * Sends a keep-alive only over a live connection. On an MqttException the connection is closed
     * and set to null and any reconnect alarm is cancelled. That leaves connected true with no
     * connection, which is the state in which reconnect will open a new one.
     */
    private synchronized void keepAlive()
    {
        try
        {
            if ( connected && connection != null )
            {
                connection.sendKeepAlive();
            }
        }
        catch ( org.eclipse.paho.client.mqttv3.MqttException mqttEx )
        {
            try
            {
                logMessage( "MqttException: " + ( mqttEx.getMessage() != null ?
                        mqttEx.getMessage() : "NULL" ), mqttEx );

                if ( connection != null )
                {
                    connection.disconnect();
                    connection = null;
                }
                cancelReconnect();
            }
            catch ( Exception e )
            {
            }
        }
        catch ( Exception ex )
        {
        }
    }

    @Override
    public void startActivity( Intent intent )
    {
        super.startActivity( intent );
    }

    /**
     * Fires first one interval from now and then every ALARM_INTERVAL_MS, using RTC_WAKEUP, and
     * each time sends KEEP_ALIVE back to this service. cancelKeepAlive builds an equal pending
     * intent from the same class, action, request code 0 and flags, which AlarmManager.cancel
     * needs in order to find this alarm.
     */
    final void scheduleKeepAlive()
    {

        Intent intent = new Intent();
        intent.setClass( this, PushService.class );
        intent.setAction( ACTION_KEEP_ALIVE );

        PendingIntent pendingIntent = PendingIntent.getService( this, 0, intent,
                DEFAULT_FLAGS );

        // Do register for repeated service calls
        AlarmManager alarmMgr = (AlarmManager) getSystemService( ALARM_SERVICE );
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ALARM_INTERVAL_MS,
                ALARM_INTERVAL_MS, pendingIntent );
    }

    final void cancelKeepAlive()
    {

        Intent intent = new Intent();
        intent.setClass( this, PushService.class );
        intent.setAction( ACTION_KEEP_ALIVE );

        PendingIntent pendingIntent = PendingIntent.getService( this, 0, intent,
                DEFAULT_FLAGS );

        // Unregister
        AlarmManager alarmMgr = (AlarmManager) getSystemService( ALARM_SERVICE );
        alarmMgr.cancel( pendingIntent );
    }

    /**
     * Example: a call at time T sets a single wake-up at T + 1,200,000 ms that sends RECONNECT.
     * Because the pending intent is equal each time, a second call replaces the earlier alarm
     * instead of adding another one.
     */
    public void scheduleReconnect( long interval )
    {

        logInfo( "Rescheduling connection in " + ALARM_INTERVAL_MS +
                " at " + ( System.currentTimeMillis() + ALARM_INTERVAL_MS ) + " ms." );

        // Reconnect after the fixed alarm interval; the given interval is not used
        Intent intent = new Intent();
        intent.setClass( this, PushService.class );
        intent.setAction( ACTION_RECONNECT );

        PendingIntent pendingIntent = PendingIntent.getService( this, 0, intent,
                DEFAULT_FLAGS );

        // Register for a single service call
        AlarmManager alarmMgr = (AlarmManager) getSystemService( ALARM_SERVICE );
        alarmMgr.set( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ALARM_INTERVAL_MS,
                pendingIntent );
    }

    /**
     * Matches the pending intent from scheduleReconnect by class, action and request code, so only
     * the reconnect alarm is removed and the keep-alive alarm stays.
     */
    public void cancelReconnect()
    {

        System.out.println("cancelling alarms");

        Intent intent = new Intent();
        intent.setClass( this, PushService.class );
        intent.setAction( ACTION_RECONNECT );

        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                DEFAULT_FLAGS);

        // Unregister the reconnect alarm
        AlarmManager alarmMgr = (AlarmManager) getSystemService( ALARM_SERVICE );
        alarmMgr.cancel( pendingIntent );
    }

    /**
     * Acts only in the state that keepAlive leaves behind after a failure: connected is still true
     * but there is no connection object.
     */
    final synchronized void reconnect()
    {
        if ( connected && connection == null )
        {
            logInfo( "Reconnecting..." );
            connectIfNetworkAvailable();
        }
    }

    /**
     * True only when there is an active network that reports itself both available and connected;
     * any exception gives false.
     */
    Boolean isNetworkAvailable()
    {
        Boolean isAvailable = false;
        try
        {
            ConnectivityManager cm = (ConnectivityManager) getSystemService
                    ( Context.CONNECTIVITY_SERVICE );

            if ( cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm
                    .getActiveNetworkInfo().isConnected() )
            {
                isAvailable = true;
            }
            else
            {
                isAvailable = false;
            }
        }
        catch ( Exception e )
        {
        }

        return isAvailable;
    }

    // Builds the notification for the received payload and shows it
    void showNotification(String notificationData) {
        // Each field stays "Default" until it is parsed. JSONObject.get throws when a key is
        // missing, so a payload without any one of m, title, event, dId, hId or spec jumps to the
        // catch and shows no notification. Appending "" turns numeric values into text, so 42
        // becomes "42".
        String message="Default",specialization="Default",title="Default",eventName="Default",doctorId="Default",hospitalId="Default";

        System.out.println( "inside showNotification" );
        try {
            JSONObject jsonObject = new JSONObject(notificationData);
            message = jsonObject.get("m") + "";
            title = jsonObject.get("title") + "";
            eventName = jsonObject.get("event") + "";
            doctorId = jsonObject.get("dId") + "";
            hospitalId = jsonObject.get("hId") + "";
            specialization = jsonObject.get("spec") + "";

            PendingIntent launchPendingIntent = null;

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The detail activities are started with pending intents that carry no extras, so
            // doctor and hospital ids reach them only through the default preferences written
            // here.
            if (eventName.equalsIgnoreCase( "rate_doc" ) || eventName.equalsIgnoreCase( "call_doctor" )) {
                AppPreferences.putString( "doctor_id", doctorId );
                AppPreferences.putString( "doctor_speciality", specialization.toUpperCase() );
                // Request code 0 with flags 0 returns any existing matching pending intent for the
                // same activity instead of creating a new one.
                launchPendingIntent = PendingIntent.getActivity( this,
                        0, new android.content.Intent( this, DoctorDetailsActivity.class ), 0 );

                if( eventName.equalsIgnoreCase( "call_doctor" ) ) {
                    AppPreferences.putBoolean( "doctor_detail_from_notification", true );
                }
            }
            else if (eventName.equalsIgnoreCase( "rate_hos" ) || eventName.equalsIgnoreCase( "suggestion_approved" )
                || eventName.equalsIgnoreCase( "call_hospital" ) ) {
                AppPreferences.putString( "hospital_id", hospitalId );
                AppPreferences.putString( "doctor_speciality", specialization.toUpperCase() );
                launchPendingIntent = PendingIntent.getActivity( this,
                        0, new android.content.Intent( this, HospitalDetailsActivity.class ), 0 );

                if( eventName.equalsIgnoreCase( "call_hospital" ) ) {
                    AppPreferences.putBoolean( "hospital_detail_from_notification", true );
                }
            }
            else if (eventName.equalsIgnoreCase( "feedback" )) {
                launchPendingIntent = PendingIntent.getActivity( this,
                        0, new android.content.Intent( this, HospitalsActivity.class ), 0 );
            }
            else if (eventName.equalsIgnoreCase( "rate_app" )) {
                Uri appStoreUri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = null;
                try {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            appStoreUri);

                    launchPendingIntent = PendingIntent.getActivity( this,
                            0, goToMarket, 0 );
                }
                catch (ActivityNotFoundException e){
                    launchPendingIntent = PendingIntent.getActivity( this,
                            0,  new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())), 0 );
                }
            }
            else if ( eventName.equalsIgnoreCase( "blog_notification" )) {

                String categoryId = jsonObject.get("categoryId") + "";
                String categoryName = jsonObject.get("categoryName") + "";
                String blogId = jsonObject.get("blogId") + "";
                String blogName = jsonObject.get("blogName") + "";

                // Blog notifications are the only ones that pass their data as extras.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent,
                // so the newest blog's ids are the ones delivered.
                Intent onClickIntent = new Intent(this, BlogDetails.class);
                onClickIntent.putExtra("categoryId", categoryId);
                onClickIntent.putExtra("categoryName", categoryName);
                onClickIntent.putExtra("blogId", blogId);
                onClickIntent.putExtra("blogName", blogName);
                onClickIntent.putExtra( "callingScreen", "BLOG_NOTIFICATION" );

                // NEW_TASK lets the activity start from a non-activity context. Combined with it,
                // CLEAR_TASK clears any existing task first.
                onClickIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                launchPendingIntent = PendingIntent.getActivity( this,
                        0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT );
            }
            else {
                launchPendingIntent = PendingIntent.getActivity( this,
                        0, new android.content.Intent( this, SplashActivity.class ), 0 );

            }

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder( this )
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message);

            // This switch for applying icon as per OS version
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // setColor takes effect only on Lollipop and later, which is why it sits inside
                // the version check.
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.screen_header));
                notificationBuilder.setSmallIcon(R.drawable.notification_icon_new);
            }
            else {
                notificationBuilder.setSmallIcon(R.drawable.app_logo);
            }

            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);

            notificationBuilder.setContentIntent(launchPendingIntent);

            // A fixed NOTIFICATION_ID means each new notification replaces the one shown before it
            // rather than stacking.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            Log.d( TAG, "Notification sent successfully." );
        } catch (Exception ex) {
        }
    }

    /**
     * Runs a NotificationStatusTask for the given message payload.
     */
    void reportNotificationStatus(String messagePayload)
    {
        // Each call replaces the stored reference, so onDestroy can cancel only the most recent
        // report.
        notificationStatusTask = new NotificationStatusTask( PushService.this, messagePayload ).
        execute( null, null, null );
    }

    /**
     * Registers the device with the server (push_reg false case): the device id is the
     * registration id.
     */
    public static void register( Context context )
    {
        // The registration id is the deviceID preference that initiateFromActivity or
        // StartAtBootService stores; an empty string is passed if neither has run.
        PushController controller = new PushController( context,
                AppPreferences.getString( KEY_DEVICE_ID, "" ) );
        controller.registrationTask = new PushRegistrationTask( controller );
        controller.registrationTask.execute();
    }

    /**
     * The payload's CONN_CLOSE value must be a JSON integer. A value of 1 stops the service and
     * sets push_reg to false, so BootCompletedReceiver no longer starts the boot service. Any
     * other number, a non-integer value or a parse failure changes nothing.
     */
    final void handleConnectionClosed(String payload) {
        try {
            JSONObject jsonObject = new JSONObject( payload );
            Integer mqttConnFlag =(Integer)jsonObject.get("CONN_CLOSE");
            System.out.println("mqtt connection flag is "+mqttConnFlag);
           if(mqttConnFlag == 1){
               PushService.stopPushService( getApplicationContext() );
               AppPreferences.putBoolean( "push_reg", false );
           }
        }catch (Exception e){

        }
    }
}
