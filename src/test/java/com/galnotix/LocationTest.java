/*
 * Checks how the splash and locality screens settle the user's location and what they write to
 * AppPreferences. allowLocation grants fine and coarse location before each test. detectAt enables
 * both providers, starts the splash, confirms gprs_status "3", and then injects a network fix.
 * Tests then wait for the resolved city, sub-locality and last-known copies to be stored. Other
 * tests turn providers off to send the splash to its prompts or to a cell-id lookup. The last two
 * drive the locality list of LocationUpdateActivity.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galnotix.utils.AppPreferences;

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
public class LocationTest extends AppTest {

    /**
     * Taken from the application in allowLocation, so the helper and every test shadow the same
     * manager.
     */
    private LocationManager locationManager;

    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts the splash with the providers as given and hands it a fix at the point. */
    private void detectAt(double latitude, double longitude) {
        // With both providers on, the splash goes straight to detection with no accuracy prompt
        // and records gprs_status "3".
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("3", AppPreferences.getString("gprs_status", ""));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix is injected after setup, so it reaches whatever listener the splash registered
        // while starting.
        shadowOf(locationManager).simulateLocation(fix);
    }

    @Test
    public void aFixInAServedCityStoresTheCityAndItsLastCopies() throws Exception {
        // This point lies in a served city. The stored latitude is the fix in its double string
        // form: 12.9340 prints as 12.934, and 77.6260 as 77.626.
        detectAt(12.9340, 77.6260);
        // Taken right after the fix, the latest dialog is the fetching one. The wait requires both
        // the selection flag and that dialog closed.
        Dialog fetching = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> AppPreferences.getBoolean("location_selected", false) && !fetching.isShowing()));
        assertEquals("Bengaluru", AppPreferences.getString("current_user_location", ""));
        assertEquals("Koramangala", AppPreferences.getString("current_user_sub_locality", ""));
        assertEquals("Koramangala, Bengaluru 560034", AppPreferences.getString("last_locality_address", ""));
        // The city's search id is copied too, next to the last-known address and longitude.
        assertEquals("1", AppPreferences.getString("last_city_search_id", ""));
        assertEquals("12.934", AppPreferences.getString("latitude", ""));
        assertEquals("77.626", AppPreferences.getString("last_longitude", ""));
    }

    @Test
    public void aFixInACityTheAppDoesNotServeStoresTheDefaults() throws Exception {
        // For a point outside every served city, the default latitude and location from resources
        // are stored instead. The detected point is kept apart in latitude_auto, again as 19.076.
        detectAt(19.0760, 72.8777);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(waitFor(() -> AppPreferences.getBoolean("is_location_default", false)));
        // invalid_city_toast_flag is stored as the string "true", not as a boolean.
        assertEquals("true", AppPreferences.getString("invalid_city_toast_flag", ""));
        assertEquals(app.getString(R.string.defaultLatitude), AppPreferences.getString("latitude", ""));
        assertEquals(app.getString(R.string.defaultUserLocation), AppPreferences.getString("current_user_location", ""));
        assertEquals("19.076", AppPreferences.getString("latitude_auto", ""));
        // After a default, no last location is marked available under last_ocation_available.
        assertFalse(AppPreferences.getBoolean("last_ocation_available", false));
    }

    @Test
    public void withBothProvidersOffTheCellIdsGiveThePoint() throws Exception {
        // With GPS off, the splash falls back to the phone's cell data, given here as a network
        // operator, a GSM phone type and a cell location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("40445");
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        GsmCellLocation cell = new GsmCellLocation();
        // setLacAndCid sets the lac and cid pair that the lookup sends.
        cell.setLacAndCid(1021, 20451);
        shadowOf(telephony).setCellLocation(cell);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", AppPreferences.getString("gprs_status", ""));
        assertTrue(waitFor(() -> AppPreferences.getBoolean("location_selected", false)));
        assertEquals("Koramangala", AppPreferences.getString("current_user_sub_locality", ""));
        // The point found for those ids resolves to a stored sub-locality and to 12.936 as the
        // latitude.
        assertEquals("12.936", AppPreferences.getString("latitude", ""));
    }

    @Test
    public void onACdmaPhoneTheNetworkAndBaseStationIdsGiveThePoint() throws Exception {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("40413");
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        CdmaCellLocation cell = new CdmaCellLocation();
        // setCellLocationData takes the base station id, latitude, longitude, system id and
        // network id. The zero coordinates leave only the ids to locate the phone.
        cell.setCellLocationData(4117, 0, 0, 13, 7);
        shadowOf(telephony).setCellLocation(cell);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(waitFor(() -> AppPreferences.getBoolean("location_selected", false)));
        assertEquals("Whitefield", AppPreferences.getString("current_user_sub_locality", ""));
        // The CDMA ids resolve to a different sub-locality than the GSM case, with latitude 12.97.
        assertEquals("12.97", AppPreferences.getString("latitude", ""));
    }

    @Test
    public void withOneProviderOnTheAccuracyPromptOpensTheSettingsAndDetectionStartsOnReturn() {
        // With exactly one provider on, the splash asks for better accuracy, and OK opens the
        // location source settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(splash.get()).getNextStartedActivity().getAction());

        // back unchanged: the prompt again
        splash.pause().stop().restart().start().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.btnOk).performClick();
        // The network provider is enabled before the next return. Resume then starts detection,
        // recorded as gprs_status "3" as in detectAt.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        splash.pause().stop().restart().start().resume();
        assertEquals("3", AppPreferences.getString("gprs_status", ""));
    }

    @Test
    public void aLocalityChosenByHandIsStoredUnlessItLacksCoordinates() throws Exception {
        // The locality list is fetched for the city id stored here.
        AppPreferences.putString("city_search_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationUpdateActivity.class)
                .putExtra("calling_screen_key", "non_splash_screen");
        LocationUpdateActivity screen = Robolectric.buildActivity(LocationUpdateActivity.class, intent).setup().get();
        // localityList stays null until that fetch returns.
        assertTrue(waitFor(() -> screen.localityList != null));
        EditText search = (EditText) screen.findViewById(R.id.searchLocality);
        ListView list = (ListView) screen.findViewById(R.id.localityListView);

        // "kor" narrows the list to one entry. Clicking it stores its latitude and address, fills
        // both labels and hides the list.
        search.setText("kor");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("12.9352", AppPreferences.getString("latitude", ""));
        assertEquals("Koramangala, Bengaluru 560034", AppPreferences.getString("locality_address", ""));
        assertEquals("Koramangala", screen.localityText.getText().toString());
        assertEquals("Koramangala, Bengaluru 560034", screen.localityAddressText.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        // Choosing a locality also posts one session report to the server.
        assertTrue(waitFor(() -> server.get("sessionReports") != null && server.get("sessionReports").getAsJsonArray().size() == 1));

        // The entry matching "hebbal" carries no coordinates. The choice is refused with a toast,
        // and the earlier latitude stays.
        search.setText("hebbal");
        list.performItemClick(null, 0, 0);
        assertEquals("No Lat long available for selected location", ShadowToast.getTextOfLatestToast());
        assertEquals("12.9352", AppPreferences.getString("latitude", ""));
    }

    @Test
    public void cancellingTheGpsPromptOpensTheManualChoiceAndEndsTheSplash() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancel means the user will pick by hand. Two flags record this, and the splash hands
        // over to the locality chooser in a new task, then finishes and closes the prompt.
        prompt.findViewById(R.id.btnCancel).performClick();

        assertTrue(AppPreferences.getBoolean("location_selected_manual", false));
        assertTrue(AppPreferences.getBoolean("location_selected_manual_gprs", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LocationUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The bitwise test finds the new-task flag among any other flags that are set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(splash.isFinishing());
        assertFalse(prompt.isShowing());
    }
}
