/*
 * Exercises the hospital list screen. The first page loads ten rows ordered by distance from the
 * stored point, and a pull at the end appends the next page. The tests also cover an offline pull
 * and a cancelled load, and the search box, which swaps the list for its results. loadedList waits
 * until the pull-to-refresh list shows ten rows, so each test starts after the first page. The
 * last tests cover the bottom tabs and the home screen's global search, which lead into the
 * details screen through hospital_id in AppPreferences.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HospitalsTest extends AppTest {

    /**
     * Distances in the list are measured from this point, so every test loads against the same
     * coordinates.
     */
    @Before
    public void atTheDefaultLocation() {
        AppPreferences.putString("latitude", "12.9716");
        AppPreferences.putString("longitude", "77.5946");
    }

    /**
     * The wait is on the list view's count, not on the data, so the adapter has also been updated
     * when it returns.
     */
    private static HospitalsActivity loadedList() throws Exception {
        HospitalsActivity activity = Robolectric.buildActivity(HospitalsActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.pullToRefreshListView.getRefreshableView().getCount() == 10));
        return activity;
    }

    /**
     * Reports a scroll whose visible count equals the total row count, then an idle scroll state.
     * To the view this means the end of the list was reached.
     */
    private static void pullFromEnd(HospitalsActivity activity) {
        ListView list = activity.pullToRefreshListView.getRefreshableView();
        activity.pullToRefreshListView.onScroll(list, 0, list.getCount(), list.getCount());
        activity.pullToRefreshListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Builds a fresh row view from the adapter, so the name can be read without the row being laid
     * out on screen.
     */
    private static String rowName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_profilename_hospital)).getText().toString();
    }

    @Test
    public void listShowsTheNearestHospitalsFirstAndATapOpensTheDetails() throws Exception {
        HospitalsActivity activity = loadedList();
        ListView list = activity.pullToRefreshListView.getRefreshableView();
        // The progress dialog shown during the first load must be gone once the rows are in.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Riverside Heart Institute", rowName(list, 0));
        // Each distance, parsed from its string, must be no larger than the next, so row 0 is the
        // nearest hospital.
        for (int i = 1; i < activity.hospitals.size(); i++) {
            assertTrue(Double.parseDouble(activity.hospitals.get(i - 1).getHospitalDistance())
                    <= Double.parseDouble(activity.hospitals.get(i).getHospitalDistance()));
        }

        // The tap stores the tapped hospital's id before starting the details screen; for row 0
        // that id is 502.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("502", AppPreferences.getString("hospital_id", ""));
        HospitalDetailsActivity details = Robolectric.buildActivity(HospitalDetailsActivity.class, next).setup().get();
        // The details screen, built from that intent, must load the same name the row showed.
        assertTrue(waitFor(() -> rowName(list, 0).equals(details.hospitalName)));
    }

    @Test
    public void pullingFromTheEndAppendsTheNextPageUntilTheLast() throws Exception {
        HospitalsActivity activity = loadedList();
        // The first page gave ten rows and the second adds four, 14 in all. The offset used for
        // the previous page, 10, is stored.
        pullFromEnd(activity);
        assertTrue(waitFor(() -> activity.hospitals.size() == 14));
        assertEquals(14, activity.pullToRefreshListView.getRefreshableView().getCount());
        assertEquals(10, AppPreferences.getInt("offset_previous_value", 0));
        // With only four rows returned, the list is marked as ended and its pull mode is disabled,
        // so no further pull loads.
        assertTrue(activity.reachedEnd);
        assertEquals(Mode.DISABLED, activity.pullToRefreshListView.getMode());
    }

    @Test
    public void offlinePullToastsAndCancellingTheLoadClosesTheScreen() throws Exception {
        HospitalsActivity activity = loadedList();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the pull find no connection, so a toast appears and
        // pulling is disabled. The saved network is restored for the second half of the test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullFromEnd(activity);
        assertEquals("Network not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(Mode.DISABLED, activity.pullToRefreshListView.getMode());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // A screen still in its first load has its progress dialog up, and cancelling that dialog
        // finishes the activity.
        HospitalsActivity loading = Robolectric.buildActivity(HospitalsActivity.class).setup().get();
        loading.progressDialog.cancel();
        assertTrue(waitFor(loading::isFinishing));
    }

    @Test
    public void searchFindsByNameAndAResultOpensItsDetails() throws Exception {
        HospitalsActivity activity = loadedList();
        EditText search = (EditText) activity.findViewById(R.id.searchedittext);
        // The search field must be laid out at least one line tall, so typed text is visible.
        assertTrue(search.getHeight() >= search.getLineHeight());
        // Typing filters by name and swaps visibility: the results list is shown and the main list
        // is gone.
        search.setText("heart");
        assertTrue(waitFor(() -> activity.searchResultsList.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.pullToRefreshListView.getVisibility());
        assertEquals(1, activity.searchResultsList.getCount());
        // Each result row reads the name, then a comma and the area.
        assertEquals("Riverside Heart Institute, Richmond Town", activity.searchResultsList.getItemAtPosition(0).toString());

        shadowOf(activity.searchResultsList).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("502", AppPreferences.getString("hospital_id", ""));

        // A query with no match shows the no-result view. Clearing the text brings the main list
        // back.
        search.setText("zzz");
        assertTrue(waitFor(() -> activity.noResultView.getVisibility() == View.VISIBLE));
        search.setText("");
        assertTrue(waitFor(() -> activity.pullToRefreshListView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void tabsAndTheLocationOpenTheirScreens() throws Exception {
        // The hospital tab on the blog list opens this screen.
        BlogList blogList = Robolectric.buildActivity(BlogList.class).setup().get();
        blogList.findViewById(R.id.hospital).performClick();
        assertEquals(HospitalsActivity.class.getName(), shadowOf(blogList).getNextStartedActivity().getComponent().getClassName());

        HospitalsActivity activity = Robolectric.buildActivity(HospitalsActivity.class).setup().get();
        activity.findViewById(R.id.doctor).performClick();
        Intent doctors = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialistDoctorsActivity.class.getName(), doctors.getComponent().getClassName());
        // The doctor tab opens the specialist list with "-999" as its specialist id extra.
        assertEquals("-999", doctors.getStringExtra("key_specialistID"));
        activity.findViewById(R.id.blog).performClick();
        assertEquals(BlogList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.deals).performClick();
        assertEquals(HealthyDealsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After these tab clicks the screen is finishing.
        assertTrue(activity.isFinishing());

        // The location row still responds on a finishing screen. It opens the location chooser
        // with the calling screen key non_splash_screen.
        activity.findViewById(R.id.layoutLocation).performClick();
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationUpdateActivity.class.getName(), location.getComponent().getClassName());
        assertEquals("non_splash_screen", location.getStringExtra("calling_screen_key"));
    }

    @Test
    public void homeGlobalSearchOpensADetailScreenAndResetBringsBackTheHome() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Each tap on the menu icon toggles the drawer, and drawerOpen tracks its state.
        home.menuIcon.performClick();
        assertTrue(home.drawerOpen);
        home.menuIcon.performClick();
        assertFalse(home.drawerOpen);

        EditText search = (EditText) home.findViewById(R.id.globalSearchEdtText);
        assertTrue(search.getHeight() >= search.getLineHeight());
        // "lake" matches two results. While results are shown, the search list is hidden.
        search.setText("lake");
        assertTrue(waitFor(() -> home.searchResultsView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, home.searchListView.getVisibility());
        assertEquals(2, home.searchResultsView.getCount());

        shadowOf(home.searchResultsView).performItemClick(0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // From the home search, the details intent carries HomeScreen as the calling screen, and
        // the static resultClicked flag is set.
        assertEquals("HomeScreen", next.getStringExtra("CALLING_SCREEN"));
        assertEquals("501", AppPreferences.getString("hospital_id", ""));
        assertTrue(HomeScreen.resultClicked);

        // closebtn hides the results and shows the search list again.
        home.findViewById(R.id.closebtn).performClick();
        assertEquals(View.GONE, home.searchResultsView.getVisibility());
        assertEquals(View.VISIBLE, home.searchListView.getVisibility());
    }
}
