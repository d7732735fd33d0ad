/*
 * Robolectric tests for the healthy-deals list screen and its details screen, run against the test
 * server inherited from AppTest. Before every test, each network gets a type name and fixed
 * location preferences are stored. The list tests cover the first page, paging by pulling at the
 * end, searching, and the empty, failed and offline states. The details tests cover offers,
 * images, sharing, directions and calling, and read the deal events the server has stored. Helpers
 * open a screen and wait for its data, because loading happens asynchronously and assertions made
 * earlier would see empty fields.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.api.ApiClient;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HealthyDealsTest extends AppTest {

    @Before
    public void setLocationAndNetwork() {
        // The screens read each network's type name, which Robolectric's default networks lack.
        for (NetworkInfo network : connectivity().getAllNetworkInfo()) {
            // WIFI networks are named "WIFI" and every other type "MOBILE", so each default
            // network has a non-null name.
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Every test starts from this stored location; the directions test expects these same two
        // coordinates as the route's start point.
        AppPreferences.putString("latitude", "12.9716");
        AppPreferences.putString("longitude", "77.5946");
        AppPreferences.putString("current_user_location", "Bengaluru");
        AppPreferences.putString("current_user_sub_locality", "MG Road");
    }

    private static ConnectivityManager connectivity() {
        // Looked up fresh on each call so the shadow changes in one test act on the application's
        // current service.
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static HealthyDealsActivity openDeals() throws InterruptedException {
        HealthyDealsActivity activity = Robolectric.buildActivity(HealthyDealsActivity.class).setup().get();
        // The first page holds 20 deals of a total of 25, so reaching 20 means the first reply has
        // been applied; a timeout fails the test here rather than later.
        assertTrue(waitFor(() -> activity.deals.size() == 20));
        return activity;
    }

    private static HealthyDealDetailsActivity openDetails(String businessId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthyDealDetailsActivity.class).putExtra("businessId", businessId);
        HealthyDealDetailsActivity activity = Robolectric.buildActivity(HealthyDealDetailsActivity.class, intent).setup().get();
        // dealsInfo stays null until the business reply arrives, so this is the point where the
        // views have been filled.
        assertTrue(waitFor(() -> activity.dealsInfo != null));
        return activity;
    }

    /** The stored deal events of the business with the name, e.g. "Click_on_share". */
    private static List<JsonObject> events(String businessId, String eventName) {
        List<JsonObject> found = new ArrayList<>();
        JsonElement stored = server.get("dealEvents");
        // Before any event is stored, the server has no "dealEvents" entry, and the result is an
        // empty list.
        if (stored != null) {
            for (JsonElement event : stored.getAsJsonArray()) {
                JsonObject object = event.getAsJsonObject();
                // Both the business id and the event name must match exactly, so name case
                // matters, e.g. "Click_on_share" and "click_on_search_list" are separate events.
                if (object.get("businessId").getAsString().equals(businessId) && object.get("eventName").getAsString().equals(eventName)) {
                    found.add(object);
                }
            }
        }
        return found;
    }

    private static String text(View root, int id) {
        // The view with the id must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void typeSearch(HealthyDealsActivity activity, String text) throws InterruptedException {
        activity.searchEditText.setText(text);
        // The end time is fixed before waiting, so the wait ends about 1.2 seconds after the text
        // changes, whatever the screen does; the result of waitFor is ignored on purpose here.
        long end = System.currentTimeMillis() + 1200;
        // Tests that expect no search, or the list restored, check their state only after this
        // time has passed.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void nearbyDealsAreListedNearestFirstAndTheFirstReplyIsCached() throws Exception {
        HealthyDealsActivity activity = openDeals();
        // The header count comes from the reply's total of 25, not from the 20 rows loaded so far.
        assertEquals("25 " + activity.getString(R.string.healthy_deals_near_location), ((TextView) activity.findViewById(R.id.gp_text)).getText().toString());
        ListView list = activity.dealsListView.getRefreshableView();
        // The row is built directly from the adapter with no recycled view, so it reflects the
        // adapter's binding for position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(activity.deals.get(0).getPunchline(), text(row, R.id.tv_deals_name));
        assertEquals(activity.deals.get(0).getName(), text(row, R.id.tv_deals_vendorname));
        assertEquals(activity.deals.get(0).getLocality(), text(row, R.id.tv_deals_location));
        double first = Double.parseDouble(activity.deals.get(0).getDistance());
        // The shown distance is rounded to one decimal: a distance of 3.46 gives Math.round(34.6)
        // = 35, so "3.5" is expected.
        assertEquals(String.valueOf(Math.round(first * 10) / 10.0), text(row, R.id.tv_deals_distance));
        Locale locale = Locale.getDefault();
        try {
            // A device whose locale writes "3,5" shows the distance all the same.
            Locale.setDefault(Locale.GERMANY);
            View germanRow = list.getAdapter().getView(0, null, list);
            assertEquals(String.valueOf(Math.round(first * 10) / 10.0), text(germanRow, R.id.tv_deals_distance));
            assertEquals(View.VISIBLE, germanRow.findViewById(R.id.tv_deals_distance).getVisibility());
        } finally {
            // The default locale is restored in finally so a failed assertion cannot leave later
            // tests running in German.
            Locale.setDefault(locale);
        }
        // Nearest first: the distance of the first row is not greater than that of the 20th.
        assertTrue(first <= Double.parseDouble(activity.deals.get(19).getDistance()));
        // With 20 of 25 loaded, more pages remain, so pulling from the end stays enabled.
        assertEquals(Mode.PULL_FROM_END, activity.dealsListView.getMode());
        // The first reply is kept in preferences as JSON, and its total count shows that it is the
        // full first reply.
        assertTrue(AppPreferences.getString("healthydeals_cache", "").contains("\"totalCount\":25"));
    }

    @Test
    public void emptyFailedAndOfflineRepliesShowTheirOwnViews() throws Exception {
        // A latitude for which the server returns no deals; the screen then shows the no-records
        // toast.
        AppPreferences.putString("latitude", "0.5");
        HealthyDealsActivity empty = Robolectric.buildActivity(HealthyDealsActivity.class).setup().get();
        assertTrue(waitFor(() -> empty.getString(R.string.no_records_found).equals(ShadowToast.getTextOfLatestToast())));
        // An empty reply leaves nothing to page through, so pulling is disabled.
        assertEquals(Mode.DISABLED, empty.dealsListView.getMode());

        // The cache is emptied so the next screen has no stored reply to show in place of a failed
        // request.
        AppPreferences.putString("healthydeals_cache", "");
        // An empty latitude makes the deals request fail, which must show the no-result text and
        // hide the list.
        AppPreferences.putString("latitude", "");
        HealthyDealsActivity failed = Robolectric.buildActivity(HealthyDealsActivity.class).setup().get();
        assertTrue(waitFor(() -> failed.findViewById(R.id.txtNoResultFound).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, failed.dealsListView.getVisibility());

        // Every network is marked disconnected and no active network is left, so the screen sees
        // the device as offline before it makes any request.
        for (NetworkInfo network : connectivity().getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        HealthyDealsActivity offline = Robolectric.buildActivity(HealthyDealsActivity.class).setup().get();
        // No wait is needed here: the offline view is shown during setup, since no request is
        // made.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layoutNoNetWork).getVisibility());
        assertEquals(View.GONE, offline.dealsListView.getVisibility());
    }

    @Test
    public void pullingAtTheEndAppendsTheNextPage() throws Exception {
        HealthyDealsActivity activity = openDeals();
        ListView list = activity.dealsListView.getRefreshableView();
        // First visible row 15 with 5 rows shown out of 20 means the last row is on screen; the
        // idle state that follows triggers the load of the next page.
        activity.dealsListView.onScroll(list, 15, 5, 20);
        activity.dealsListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 20 rows plus the remaining 5 of the total 25.
        assertTrue(waitFor(() -> list.getCount() == 25));
        // The appended page follows the first, so list row 20 is deals entry 20.
        assertEquals(activity.deals.get(20).getBusiness_id(), ((com.galnotix.datainfo.HealthyDealsInfo) list.getItemAtPosition(20)).getBusiness_id());
    }

    /** Pulls at the end of the list until it holds the count of deals (a pull while one is running does nothing). */
    private static boolean pullUntil(HealthyDealsActivity activity, int count) throws InterruptedException {
        ListView list = activity.dealsListView.getRefreshableView();
        // Each poll pulls again only while the count is short, so a first pull that failed or is
        // still running is retried until the page arrives.
        return waitFor(() -> {
            if (list.getCount() != count) {
                activity.dealsListView.onScroll(list, 15, 5, 20);
                activity.dealsListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }
            return list.getCount() == count;
        });
    }

    @Test
    public void aPageThatFailsOrIsNotAnsweredCanBePulledAgain() throws Exception {
        HealthyDealsActivity unanswered = openDeals();
        ListView list = unanswered.dealsListView.getRefreshableView();
        String url = System.getProperty(ApiClient.BASE_URL_SETTING);
        // Nothing listens on port 1 locally, so this page request goes unanswered; the property is
        // restored at once so later pulls reach the server again.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        unanswered.dealsListView.onScroll(list, 15, 5, 20);
        unanswered.dealsListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        System.setProperty(ApiClient.BASE_URL_SETTING, url);
        // The screen must still accept a new pull after the unanswered one, and reach 25 rows.
        assertTrue(pullUntil(unanswered, 25));

        HealthyDealsActivity failed = openDeals();
        ListView failedList = failed.dealsListView.getRefreshableView();
        // As in the offline test, an empty latitude makes this page request fail; it is restored
        // right after so the retries succeed.
        AppPreferences.putString("latitude", "");
        failed.dealsListView.onScroll(failedList, 15, 5, 20);
        failed.dealsListView.onScrollStateChanged(failedList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppPreferences.putString("latitude", "12.9716");
        assertTrue(pullUntil(failed, 25));
    }

    @Test
    public void searchShowsTheMatchingDealsInTheSearchList() throws Exception {
        HealthyDealsActivity activity = openDeals();
        ListView results = activity.findViewById(R.id.globalListView);
        activity.searchEditText.setText("pharmacy");
        // The search results fill a separate list; four deals match "pharmacy".
        assertTrue(waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 4));
        assertEquals(View.VISIBLE, results.getVisibility());
        // While results are shown, the deals list is hidden.
        assertEquals(View.GONE, activity.dealsListView.getVisibility());
        for (int i = 0; i < 4; i++) {
            assertTrue(text(results.getAdapter().getView(i, null, results), R.id.tv_deals_vendorname).endsWith("Pharmacy"));
        }
    }

    @Test
    public void aSearchWithNoMatchSaysSoWithoutNamingDoctorsOrHospitals() throws Exception {
        HealthyDealsActivity activity = openDeals();
        TextView noResult = activity.findViewById(R.id.txtNoResultFound);
        activity.searchEditText.setText("zzzz");
        assertTrue(waitFor(() -> noResult.getVisibility() == View.VISIBLE));
        // The exact text is asserted, so the message must not name doctors or hospitals.
        assertEquals("No results found. Please try another search.", noResult.getText().toString());
    }

    @Test
    public void underThreeCharactersNoSearchIsMade() throws Exception {
        HealthyDealsActivity activity = openDeals();
        // "ph" is two characters, under the three needed, so after the wait no results list exists
        // and the deals list stays shown.
        typeSearch(activity, "ph");
        ListView results = activity.findViewById(R.id.globalListView);
        assertEquals(View.GONE, results.getVisibility());
        assertNull(results.getAdapter());
        assertEquals(View.VISIBLE, activity.dealsListView.getVisibility());
    }

    @Test
    public void emptyingTheBoxRestoresTheListWhichStillLoadsMore() throws Exception {
        HealthyDealsActivity activity = openDeals();
        ListView results = activity.findViewById(R.id.globalListView);
        activity.searchEditText.setText("lab");
        assertTrue(waitFor(() -> results.getAdapter() != null));
        // Emptying the box must remove the results adapter and bring back both the deals list and
        // its location header.
        typeSearch(activity, "");
        assertEquals(View.GONE, results.getVisibility());
        assertNull(results.getAdapter());
        assertEquals(View.VISIBLE, activity.dealsListView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gp_text).getVisibility());

        ListView list = activity.dealsListView.getRefreshableView();
        // The restored list still pages: pulling at the end loads the remaining 5 deals.
        activity.dealsListView.onScroll(list, 15, 5, 20);
        activity.dealsListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(waitFor(() -> list.getCount() == 25));
    }

    @Test
    public void tappingADealInTheListOrTheSearchOpensItsDetails() throws Exception {
        HealthyDealsActivity activity = openDeals();
        ListView list = activity.dealsListView.getRefreshableView();
        // Position and id 3 both point at deals entry 3, whose business id must be passed to the
        // details screen.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthyDealDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(activity.deals.get(3).getBusiness_id(), details.getStringExtra("businessId"));

        ListView results = activity.findViewById(R.id.globalListView);
        activity.searchEditText.setText("Sunrise");
        assertTrue(waitFor(() -> results.getAdapter() != null));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // The first match for "Sunrise" is business HD101, the same business the details test
        // shows as "Sunrise Lab".
        assertEquals("HD101", shadowOf(activity).getNextStartedActivity().getStringExtra("businessId"));
    }

    @Test
    public void detailsShowTheBusinessItsFourImagesAndItsOffers() throws Exception {
        HealthyDealDetailsActivity activity = openDetails("HD101");
        View root = activity.getWindow().getDecorView();
        assertEquals("Sunrise Lab", text(root, R.id.hospitalname));
        assertEquals("10, Lakeside, Bengaluru", text(root, R.id.hospital_designation));
        assertEquals("Near Lakeside bus stop", text(root, R.id.localityLandMarkValue));
        assertEquals("09:00 AM", text(root, R.id.start_time));
        // The description is compared exactly, including the leading space and the line breaks
        // between services.
        assertEquals(" Blood test\nECG\nX-ray", text(root, R.id.service_description));
        // HD101 has four images, so the pager holds four pages and the fourth dot is shown.
        assertEquals(4, activity.imagePagerAdapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dot4).getVisibility());
        ExpandableListView offers = activity.findViewById(R.id.deals_list);
        View offer = offers.getExpandableListAdapter().getGroupView(0, false, null, offers);
        assertEquals("Flat 20% off", text(offer, R.id.tv_deals_name));
        assertEquals("GX1011", text(offer, R.id.tv_deals_code));
        // The validity line joins the valid-from label and the offer's date range with a single
        // space.
        assertEquals(activity.getString(R.string.valid_from) + " 01 January to 30 March 2027", text(offer, R.id.tv_deals_location));
        // Opening details records exactly one "click_on_search_list" event for the business.
        assertTrue(waitFor(() -> events("HD101", "click_on_search_list").size() == 1));
    }

    @Test
    public void tappingAnOfferExpandsItsDescriptionAndTermsAndTracksIt() throws Exception {
        HealthyDealDetailsActivity activity = openDetails("HD103");
        ExpandableListView offers = activity.findViewById(R.id.deals_list);
        assertEquals(3, offers.getExpandableListAdapter().getGroupCount());
        View withoutCode = offers.getExpandableListAdapter().getGroupView(2, false, null, offers);
        // Offer 2 of HD103 has no code, so its code view is hidden.
        assertEquals(View.GONE, withoutCode.findViewById(R.id.tv_deals_code).getVisibility());
        // The hidden-code view is passed back as the recycled view for offer 0, which does have a
        // code; the code and offer text must be made visible again, not left hidden.
        View reused = offers.getExpandableListAdapter().getGroupView(0, false, withoutCode, offers);
        assertEquals("GX1031", text(reused, R.id.tv_deals_code));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_deals_code).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_deals_offertext).getVisibility());
        // Clicking group 1 expands it, which then shows its description and terms as a child row.
        offers.performItemClick(offers.getExpandableListAdapter().getGroupView(1, false, null, offers), 1, 1);
        assertTrue(offers.isGroupExpanded(1));
        // Three group rows plus one child make 4 views: group 0, group 1, group 1's child, group
        // 2; so the child is at index 2.
        assertTrue(waitFor(() -> offers.getChildCount() == 4));
        View child = offers.getChildAt(2);
        // HD103's record is taken as entry 2 of the server's healthyDeals array, and its offer 1
        // as the one expanded.
        JsonObject stored = server.get("healthyDeals").getAsJsonArray().get(2).getAsJsonObject().getAsJsonArray("offers").get(1).getAsJsonObject();
        assertEquals(stored.get("description").getAsString(), text(child, R.id.deals_description));
        assertEquals(stored.get("terms_of_use").getAsString(), text(child, R.id.term_of_use));
        // The click event carries the offer's id, "HD103-D2" for the second offer.
        assertTrue(waitFor(() -> events("HD103", "Click_on_deals").stream().anyMatch(e -> e.get("dealId").getAsString().equals("HD103-D2"))));
    }

    @Test
    public void shareSendsTheTextToWhatsAppOrSaysItIsMissing() throws Exception {
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), HealthyDealDetailsActivity.class).putExtra("businessId", "HD999");
        HealthyDealDetailsActivity unknown = Robolectric.buildActivity(HealthyDealDetailsActivity.class, gone).setup().get();
        // HD999 has no business, so the wait is for the progress dialog to close rather than for
        // dealsInfo.
        assertTrue(waitFor(() -> !unknown.progressDialog.isShowing()));
        unknown.findViewById(R.id.share_btn).performClick();
        // With no business loaded, share starts nothing.
        assertNull(shadowOf(unknown).getNextStartedActivity());

        HealthyDealDetailsActivity activity = openDetails("HD104");
        activity.findViewById(R.id.share_btn).performClick();
        // Without WhatsApp a toast says so, and the share click is still recorded as an event.
        assertEquals(activity.getString(R.string.whatsApp_not_Installed), ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> events("HD104", "Click_on_share").size() == 1));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once the package is installed, the same button starts an intent that carries the send
        // intent in EXTRA_INTENT.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.share_btn).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // The share text is the two message parts around the business name, then a blank line and
        // the store link.
        assertEquals(activity.getString(R.string.whatsApp_text1) + " " + activity.dealsInfo.getName() + " " + activity.getString(R.string.whatsApp_text2)
                + "\n\n" + activity.getString(R.string.play_store_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void directionsPromptOpensTheRouteFromTheUserToTheBusiness() throws Exception {
        HealthyDealDetailsActivity activity = openDetails("HD105");
        activity.findViewById(R.id.layoutDirection).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Pressing OK in the prompt must close it and start the route.
        prompt.findViewById(R.id.btnOk).performClick();
        assertFalse(prompt.isShowing());
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route starts at the stored latitude and longitude and ends at the business's
        // coordinates.
        assertTrue(route.getDataString().endsWith("saddr=12.9716,77.5946&daddr=" + activity.dealsInfo.getLat() + "," + activity.dealsInfo.getLon()));
        assertTrue(waitFor(() -> events("HD105", "Click_on_driving_directions").size() == 1));
    }

    @Test
    public void callButtonDialsTheBusiness() throws Exception {
        HealthyDealDetailsActivity activity = openDetails("HD102");
        activity.findViewById(R.id.btn_call_hospital).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Dialling uses ACTION_DIAL, which only opens the dialer with the number, so no call
        // permission is involved.
        assertEquals("tel:0804100037", call.getDataString());
    }

    @Test
    public void rowsSeenAreSentAsStoreViewsWhenTheScreenPauses() throws Exception {
        ActivityController<HealthyDealsActivity> controller = Robolectric.buildActivity(HealthyDealsActivity.class).setup();
        HealthyDealsActivity activity = controller.get();
        // visibleEnd above 0 shows the screen has recorded which rows were seen.
        assertTrue(waitFor(() -> activity.deals.size() == 20 && activity.visibleEnd > 0));
        int last = activity.dealsListView.getRefreshableView().getLastVisiblePosition();
        controller.pause();
        // On pause, the rows up to the last visible one are sent as store_views, one event each.
        assertTrue(waitFor(() -> events(activity.deals.get(last).getBusiness_id(), "store_views").size() == 1));
        // The first row below the visible ones is not sent.
        assertTrue(events(activity.deals.get(last + 1).getBusiness_id(), "store_views").isEmpty());
    }

    @Test
    public void locationHeaderTabsAndDoubleBack() throws Exception {
        ActivityController<HealthyDealsActivity> controller = Robolectric.buildActivity(HealthyDealsActivity.class).setup();
        HealthyDealsActivity activity = controller.get();
        // The header shows the stored city and sub-locality.
        assertEquals("Bengaluru", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("MG Road", text(activity.getWindow().getDecorView(), R.id.subtitle));
        activity.findViewById(R.id.layoutLocation).performClick();
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationUpdateActivity.class.getName(), location.getComponent().getClassName());
        // The location screen is told it was opened from a non-splash screen.
        assertEquals("non_splash_screen", location.getStringExtra("calling_screen_key"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the exit toast.
        assertEquals(activity.getString(R.string.exit_txt), ShadowToast.getTextOfLatestToast());
        controller.pause();
        // Pausing cancels the toast still on screen.
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        controller.resume();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After the pause, a single back press no longer finishes, so the press before the pause
        // no longer counts.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press right after the first finishes the screen.
        assertTrue(activity.isFinishing());

        int[] tabs = {R.id.doctor, R.id.profile, R.id.hospital};
        Class<?>[] screens = {SpecialistDoctorsActivity.class, ProfileActivity.class, HospitalsActivity.class};
        // Each tab opens its screen, in the order of the two arrays.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
