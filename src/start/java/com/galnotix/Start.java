/*
 * Runs the app end to end on the JVM. main starts AppServer on the given port, or 8089, and a
 * Moquette MQTT broker on a free port, and records both addresses in system properties. It then
 * runs the single run method as a JUnit request under Robolectric and exits with 0 only if that
 * method passed. run seeds the device id and the location grants, resolves the launcher activity
 * from the manifest and follows at most two screens, printing each one's visible text.
 */
package com.galnotix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.api.ApiClient;
import com.galnotix.stub.AppServer;

import io.moquette.broker.Server;

import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host here, Robolectric: the server stand-in from stubs/ and the push broker
 * (Moquette, MQTT) on 127.0.0.1, then the launcher activity from the manifest, which runs its course; prints what each screen it
 * reaches shows. Usage: Start [port]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        // Both addresses are put in system properties before JUnitCore starts, so they are in
        // place by the time the app is launched.
        AppServer server = AppServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, AppServer.DEFAULT_DATA);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        System.out.println("Server stand-in: " + server.baseUrl());
        Server broker = startBroker();
        System.out.println("Push broker: tcp://127.0.0.1:" + broker.getPort());
        // Request.method runs only run, through the RobolectricTestRunner named on the class,
        // which gives the app its Android environment.
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Failure traces are printed first, and the servers are stopped whether or not the run
        // passed.
        server.stop();
        broker.stopServer();
        // System.exit ends the JVM even if server or app threads are still alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The push broker on 127.0.0.1 at a free port, which the settings galnotix.mqtt.host/port name. */
    public static Server startBroker() throws Exception {
        Server broker = new Server();
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        // Port 0 lets the system choose a free port, so the run never clashes with a broker that
        // is already listening.
        config.setProperty("port", "0");
        // With persistence off, every run starts with an empty broker.
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(config);
        while (broker.getPort() == 0) { // the bound port is known once the bind is done
            Thread.sleep(10);
        }
        System.setProperty("galnotix.mqtt.host", "127.0.0.1");
        System.setProperty("galnotix.mqtt.port", String.valueOf(broker.getPort()));
        return broker;
    }

    @Test
    public void run() throws Exception {
        // The host device's id, which the app reads as ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "host-device-1");
        // The host device lets the app use its location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Finds the launcher the way a home screen does, with ACTION_MAIN and CATEGORY_LAUNCHER
        // limited to this package. If no activity matches, resolveActivity gives null and the next
        // line throws.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // Visits at most two screens: the launcher and whatever activity it starts. The loop ends
        // early when a screen starts nothing.
        for (int screen = 0; intent != null && screen < 2; screen++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Each screen gets up to 40 rounds of 100 ms of main-looper time plus a 30 ms real
            // sleep, about 4 s of looper time and 1.2 s of wall time, so background work can
            // finish and the next activity can start.
            for (int i = 0; i < 40 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            // Printing happens after the wait, so text filled in from background results appears.
            print(activity.getWindow().getDecorView(), "");
            intent = next;
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // A ListView's rows are built from its adapter rather than read from its children, so
        // every row is printed, including rows off screen, indented two more spaces; other groups
        // keep the same indent.
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                print(adapter.getView(i, null, (ListView) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
