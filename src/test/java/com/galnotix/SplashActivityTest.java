/*
 * Robolectric tests of the splash screen's start-up paths: a normal start that registers the
 * device with the test server and hands off to the blog list, an offline start that waits for the
 * network, the copying of saved location preferences in openBlogList, and the GPS prompt with its
 * OK and Cancel branches. setDevice runs before each test to fix the device id and grant location
 * permissions, and then each test builds its own SplashActivity. Started activities are read from
 * the Robolectric shadow. Follow-on screens are built from the captured Intent, so the chain runs
 * as the app would run it. Asynchronous results are awaited through waitFor, which is inherited
 * from AppTest.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonPrimitive;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Before
    public void setDevice() {
        // The id "device-7" is what the first test looks for in the server's "devices" list, so
        // the two values must stay equal.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // Both location permissions are granted before any test starts the splash; the GPS tests
        // get the prompt by disabling the providers instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void splashSubscribesTheDeviceAndOpensTheBlogListWithTheServersPosts() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This passes once the server has recorded the ANDROID_ID set in setDevice.
        assertTrue(waitFor(() -> server.get("devices").getAsJsonArray().contains(new JsonPrimitive("device-7"))));
        // peek leaves the Intent in the queue, so getNextStartedActivity below still returns it.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BlogList.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building BlogList from the captured Intent passes on whatever extras the splash put in
        // it.
        BlogList blogList = Robolectric.buildActivity(BlogList.class, next).setup().get();
        ListView rows = blogList.blogListView.getRefreshableView();
        // The adapter is filled later, so the test waits until it exists and holds the 20 rows
        // expected here.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 20));
        // The first row must carry the title of the first post the server holds, so the server's
        // order must be kept.
        String firstTitle = server.get("posts").getAsJsonArray().get(0).getAsJsonObject().get("post_title").getAsString();
        assertEquals(firstTitle, blogList.blogs.get(0).getPost_title());
    }

    @Test
    public void offlineStartShowsTheToastAndRetriesOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved before it is cleared, so that it can be restored below.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(splash.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        // A null timer shows that the splash did not go on while it was offline.
        assertNull(splash.countDownTimer);

        // Restoring the saved network must by itself make the splash retry, because the test calls
        // nothing else.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertTrue(waitFor(() -> splash.countDownTimer != null));
    }

    @Test
    public void openBlogListCopiesTheSavedLocationElseTheDefaults() {
        // create() alone leaves the activity unstarted, so openBlogList runs only when the test
        // calls it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        AppPreferences.putBoolean("last_ocation_available", true);
        AppPreferences.putString("last_latitude", "13.01");
        // With the saved-location flag true, "13.01" is expected to be copied into "latitude",
        // while "city_search_id" still takes the default city.
        splash.openBlogList();
        assertEquals("13.01", AppPreferences.getString("latitude", ""));
        assertEquals(splash.getString(R.string.defaultCityId), AppPreferences.getString("city_search_id", ""));

        // Once "invalid_city_toast_flag" is "true", the same call is expected to write the default
        // latitude over the saved "13.01".
        AppPreferences.putString("invalid_city_toast_flag", "true");
        splash.openBlogList();
        assertEquals(splash.getString(R.string.defaultLatitude), AppPreferences.getString("latitude", ""));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the splash with both location providers off, so that it shows the GPS prompt. */
    private ActivityController<SplashActivity> startWithLocationOff() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // setup() runs create, start and resume, so the prompt is already showing when this
        // returns.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void theGpsPromptHoldsTheSplashAndAfterOkTheReturnFromTheSettingsGoesOn() throws Exception {
        ActivityController<SplashActivity> splash = startWithLocationOff();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Three seconds on the main looper let any timed step of the splash run, yet the prompt
        // must still hold the splash where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        // OK is expected to open the system location settings rather than move past the splash.
        prompt.findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(splash.get()).getNextStartedActivity().getAction());
        // Going from pause through resume is how the test models the user coming back from
        // settings; the providers are still off, yet the splash is expected to go on.
        splash.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        assertEquals(BlogList.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalityChosenAfterCancellingTheGpsPromptLeadsOnToTheBlogList() throws Exception {
        SplashActivity splash = startWithLocationOff().get();
        // Cancel is expected to start LocationUpdateActivity, and its Intent is used to build that
        // screen next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        LocationUpdateActivity screen = Robolectric.buildActivity(LocationUpdateActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The locality list loads later, and the search and the row click below both need it.
        assertTrue(waitFor(() -> screen.localityList != null));
        ((EditText) screen.findViewById(R.id.searchLocality)).setText("kor");
        ((ListView) screen.findViewById(R.id.localityListView)).performItemClick(null, 0, 0);
        // Picking the first row after the "kor" search must open the blog list and close the
        // locality screen.
        assertEquals(BlogList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
