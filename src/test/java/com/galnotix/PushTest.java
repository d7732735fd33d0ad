/*
 * Drives the app's push path against an in-process MQTT broker: a splash screen for a registered
 * device asks for the push service, the service connects and subscribes to its device topic, and
 * messages published to that topic become notifications, preference writes and reports to the test
 * server. A broker intercept handler keeps the two static sets current, and the tests poll those
 * sets, the shadow alarm manager and the started-service queue to tell when the broker and the
 * service have finished their asynchronous work. Because the broker and sets are shared by every
 * test, each run of startPush first waits for the previous connection to close.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.PushService;
import com.galnotix.utils.StartAtBootService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /**
     * The Android id set before every test; the client id and topic the service uses are both
     * derived from it, as brokerHasClient and deviceSubscribed show.
     */
    static final String DEVICE = "device-12";
    /**
     * One broker for the whole class, started before the first test and stopped after the last, so
     * state in the static sets outlives a single test.
     */
    static Server broker;
    /** "client topic" of each subscription the broker has stored since the last startPush. */
    static final Set<String> subscriptions = ConcurrentHashMap.newKeySet();
    /** The clients the broker has taken in and not yet finished closing. */
    static final Set<String> clients = ConcurrentHashMap.newKeySet();
    /**
     * Robolectric gives each test a fresh application, so this is read per instance rather than
     * held statically.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = Start.startBroker();
        // Called on broker threads, which is why both sets are concurrent key sets rather than
        // plain hash sets.
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "PushTest";
            }

            @Override
            public void onConnect(InterceptConnectMessage message) {
                // Entries are keyed by client id alone, so a reconnect under the same id adds
                // nothing new and a late removal for an old session would drop the new one.
                clients.add(message.getClientID());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage message) { // told once the broker has closed the session
                clients.remove(message.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage message) {
                // A dropped connection counts the same as a clean disconnect, so the network-loss
                // test can wait on either.
                clients.remove(message.getClientID());
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) { // told once the broker has stored it
                subscriptions.add(message.getClientID() + " " + message.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        });
    }

    @AfterClass
    public static void stopBroker() {
        broker.stopServer();
    }

    @Before
    public void setDevice() {
        // Written before each test so that the service and the splash read the same device id that
        // the assertions build their expected ids from.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static boolean brokerHasClient() {
        // Only the device's own connection is checked; the publisher in publish uses the id
        // "server" and never counts.
        return clients.contains("Galnotix" + DEVICE);
    }

    /**
     * The broker routes the device's topic to it, and the service holds the connection: it schedules
     * its keep-alive (a repeating alarm) only then, so a stop ends that connection.
     */
    boolean deviceSubscribed() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        return subscriptions.contains("Galnotix" + DEVICE + " Galnotix/" + DEVICE)
                && shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.interval > 0);
    }

    /** The next service start the app asked for (the system would deliver it). */
    Intent nextStartedService() throws InterruptedException {
        // Peeking waits without consuming; the following get removes the intent so the next call
        // sees the next request.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** The splash of a registered device starts the push service, which connects to the broker and subscribes. */
    ServiceController<PushService> startPush() throws Exception {
        // Prevents the previous test's session, which has the same client id, from closing after
        // this one connects and removing its entry from clients.
        assertTrue(waitFor(() -> !brokerHasClient())); // the broker is done with the last test's connection
        // Cleared so that deviceSubscribed can only turn true through a subscription made by this
        // start.
        subscriptions.clear();
        AppPreferences.putBoolean("push_reg", true);
        AppPreferences.putBoolean("blog_subscription_check", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent start = nextStartedService();
        assertEquals("MD.START", start.getAction());
        // The service is created and given the splash's start intent by hand with start id 1,
        // since Robolectric does not deliver requested service starts itself.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        assertTrue(waitFor(this::deviceSubscribed));
        return service;
    }

    static void publish(String payload) throws Exception {
        // A separate Paho client stands in for the sender; in-memory persistence keeps its QoS 2
        // state off disk.
        MqttClient server = new MqttClient("tcp://127.0.0.1:" + broker.getPort(), "server", new MemoryPersistence());
        server.connect();
        // QoS 2 with retain off: the message is only routed to a client already subscribed, which
        // is why startPush waits for the subscription first.
        server.publish("Galnotix/" + DEVICE, payload.getBytes(StandardCharsets.UTF_8), 2, false);
        server.disconnect();
        server.close();
    }

    @Test
    public void serviceConnectsKeepsAliveAndReconnectsWhenTheNetworkReturns() throws Exception {
        ServiceController<PushService> service = startPush();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        // 20 * 60 * 1000 = 1,200,000 ms, a twenty-minute repeating keep-alive.
        assertEquals(20 * 60 * 1000L, shadowOf(alarms).peekNextScheduledAlarm().interval);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the broadcast below makes the service drop its connection,
        // observed as the client leaving the broker.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> !brokerHasClient()));
        // Cleared after the disconnect so that the wait below needs a new subscription made after
        // the network returned.
        subscriptions.clear();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(this::deviceSubscribed)); // connected and subscribed: the service is started, so destroy ends it
        service.destroy();
    }

    @Test
    public void eachEventKindGivesANotificationThatOpensItsScreen() throws Exception {
        ServiceController<PushService> service = startPush();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each pair is an event kind and the activity its notification should open; null marks the
        // kind expected to open the store listing instead of an activity.
        String[][] kinds = {
                {"rate_doc", DoctorDetailsActivity.class.getName()}, {"call_doctor", DoctorDetailsActivity.class.getName()},
                {"rate_hos", HospitalDetailsActivity.class.getName()}, {"suggestion_approved", HospitalDetailsActivity.class.getName()},
                {"call_hospital", HospitalDetailsActivity.class.getName()}, {"feedback", HospitalsActivity.class.getName()},
                {"rate_app", null}, {"blog_notification", BlogDetails.class.getName()}, {"greeting", SplashActivity.class.getName()}};
        for (String[] kind : kinds) {
            // Every payload carries all ids at once so any kind can read the fields it needs; the
            // title and message embed the kind so each notification can be told apart.
            publish("{\"m\":\"Message " + kind[0] + "\",\"title\":\"" + kind[0] + "\",\"event\":\"" + kind[0]
                    + "\",\"dId\":\"41\",\"hId\":\"7\",\"spec\":\"cardiology\",\"request_id\":\"r-" + kind[0]
                    + "\",\"categoryId\":\"3\",\"categoryName\":\"Heart\",\"blogId\":\"9\",\"blogName\":\"Beat\"}");
            // All kinds post under notification id 1, each replacing the last, so the wait matches
            // on this kind's title instead of mere presence.
            assertTrue(kind[0], waitFor(() -> shadowOf(notifications).getNotification(1) != null
                    && kind[0].equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE))));
            Notification notification = shadowOf(notifications).getNotification(1);
            assertEquals("Message " + kind[0], notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            Intent target = shadowOf(notification.contentIntent).getSavedIntent();
            if (kind[1] == null) {
                assertEquals("market://details?id=com.galnotix", target.getDataString());
            } else {
                assertEquals(kind[0], kind[1], target.getComponent().getClassName());
            }
            if (kind[0].equals("blog_notification")) {
                // Joined into one string so a single assertion reports every extra, including the
                // calling screen the service adds.
                assertEquals("3 Heart 9 Beat BLOG_NOTIFICATION", target.getStringExtra("categoryId") + " " + target.getStringExtra("categoryName")
                        + " " + target.getStringExtra("blogId") + " " + target.getStringExtra("blogName") + " " + target.getStringExtra("callingScreen"));
            }
        }
        // The preferences keep the last values written by the loop; the spec "cardiology" is
        // stored upper-cased.
        assertEquals("41", AppPreferences.getString("doctor_id", ""));
        assertEquals("7", AppPreferences.getString("hospital_id", ""));
        assertEquals("CARDIOLOGY", AppPreferences.getString("doctor_speciality", ""));
        assertTrue(AppPreferences.getBoolean("doctor_detail_from_notification", false));
        assertTrue(AppPreferences.getBoolean("hospital_detail_from_notification", false));

        // One report per published message: nine kinds give nine reports, each checked for the
        // device id and a message matching its type.
        assertTrue(waitFor(() -> server.get("notificationReports").getAsJsonArray().size() == kinds.length));
        for (JsonElement report : server.get("notificationReports").getAsJsonArray()) {
            JsonObject fields = report.getAsJsonObject();
            assertEquals(DEVICE, fields.get("device_id").getAsString());
            assertEquals("Message " + fields.get("notification_type").getAsString(), fields.get("message").getAsString());
        }
        service.destroy();
    }

    @Test
    public void connCloseStopsTheServiceAndLeavesNoConnection() throws Exception {
        ServiceController<PushService> service = startPush();
        // This control payload makes the service request its own stop and clear push_reg, both
        // checked below.
        publish("{\"CONN_CLOSE\":1}");
        Intent stop = nextStartedService();
        assertEquals("MD.STOP", stop.getAction());
        assertTrue(waitFor(() -> !AppPreferences.getBoolean("push_reg", true)));
        // The stop intent is delivered by hand as start id 2, after the original start id 1.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(waitFor(() -> !brokerHasClient()));
        // Nothing is left to reconnect: the service no longer listens for the network.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream()
                .noneMatch(receiver -> receiver.getClass().getName().equals("com.galnotix.utils.ConnectivityReceiver")));
    }

    @Test
    public void splashRegistersTheDeviceAndSetsPushReg() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(waitFor(() -> AppPreferences.getBoolean("push_reg", false)));
        // Only the first registration is read, which is the one this splash made since the server
        // state is assumed fresh per test.
        JsonElement registration = server.get("registrations").getAsJsonArray().get(0);
        assertEquals(DEVICE, registration.getAsJsonObject().get("deviceID").getAsString());
    }

    @Test
    public void bootStartsThePushServiceOnlyWhenRegistered() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the boot broadcast before the assertion, so a null start
        // means none was requested rather than not yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        AppPreferences.putBoolean("push_reg", true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent boot = nextStartedService();
        assertEquals(StartAtBootService.class.getName(), boot.getComponent().getClassName());
        // Creating the boot service is what requests the push service start checked next.
        Robolectric.buildService(StartAtBootService.class, boot).create();
        Intent start = nextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        assertEquals("MD.START", start.getAction());
        // The boot path stores the device id in the preferences as well as starting the service.
        assertEquals(DEVICE, AppPreferences.getString("deviceID", ""));
    }
}
