/*
 * Gives every test class one shared server, started before the class's first test and stopped
 * after its last, and points the app's API client at it through a system property. waitFor lets
 * the app's asynchronous replies land by stepping the Robolectric main looper instead of sleeping
 * blindly.
 */
package com.galnotix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnotix.api.ApiClient;
import com.galnotix.stub.AppServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Runs the server stand-in from stubs/ on 127.0.0.1 for a test class and waits on the app. */
public abstract class AppTest {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() reports the port chosen.
        server = AppServer.start(0, AppServer.DEFAULT_DATA);
        // Set before any activity is built, so every request made in the class reaches this
        // server.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the main looper run (and its clock advance) until the condition holds, 30 s at most (a busy machine can stall a reply for seconds). */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!holds(condition) && System.currentTimeMillis() < deadline) {
            // Each round advances the main looper clock by 50 ms so posted and delayed work runs,
            // then sleeps 10 ms so background threads can deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still counts.
        return holds(condition);
    }

    /** The condition, read while the server stand-in stores nothing (its requests hold the same lock). */
    private static boolean holds(BooleanSupplier condition) {
        synchronized (server) {
            return condition.getAsBoolean();
        }
    }
}
