/*
 * Tests the saved-items screen, its entry from the profile menu, the reviews list, contact
 * sync-up, ratings that later show up as reviews, and the ask-a-friend screen. signIn seeds the
 * user id and device id before every test; some tests switch the user to read another set of
 * stored records. Helpers read lists and the server store: rowsAre checks an adapter's count, row
 * turns the adapter's rows into child views so their buttons can be clicked, and saved renders a
 * user's stored favourites as one string for single-line comparisons. Results that depend on a
 * network response are checked through the inherited waitFor.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest {

    @Before
    public void signIn() {
        // The user id sent with requests; the stored call and question records are matched against
        // it and the device id.
        AppPreferences.putString("user_id", "u100");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
    }

    private static boolean rowsAre(ListView list, int count) throws Exception {
        // The adapter is null until the first response, so it is checked before its count.
        return waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    private static View row(ListView list, int position) {
        // populateItems adds the adapter's rows as child views so getChildAt can return them; it
        // runs on each call because the adapter may have changed since the last one.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /** The stored favourites of the user, as "type:id". */
    private static String saved(String userId) {
        StringBuilder saved = new StringBuilder();
        for (JsonElement element : server.get("userFavourites").getAsJsonArray()) {
            JsonObject favourite = element.getAsJsonObject();
            // Only records of the given user are kept, in the order the store holds them, so
            // expected strings must follow that order.
            if (favourite.get("userId").getAsString().equals(userId)) {
                saved.append(favourite.get("favType").getAsString()).append(':').append(favourite.get("favId").getAsString()).append(' ');
            }
        }
        // trim drops the trailing space; a user with nothing saved gives an empty string.
        return saved.toString().trim();
    }

    @Test
    public void theSavedListOpensDoctorAndHospitalDetails() throws Exception {
        // For this user the list holds a doctor in row 0 and a hospital in row 1.
        FavouriteActivity saves = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertTrue(rowsAre(saves.favouriteListView, 2));
        assertEquals("Priya Sharma", ((TextView) row(saves.favouriteListView, 0).findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals("Whitefield", ((TextView) row(saves.favouriteListView, 1).findViewById(R.id.txtProfiledesignation)).getText().toString());

        // A doctor row opens the doctor screen with CALLING_SCREEN set to "Favourite" and stores
        // the doctor id that screen reads.
        saves.favouriteListView.performItemClick(null, 0, 0);
        Intent doctor = shadowOf(saves).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("Favourite", doctor.getStringExtra("CALLING_SCREEN"));
        assertEquals("1002", AppPreferences.getString("doctor_id", ""));
        // Built from the same intent, the doctor screen loads the saved doctor's name.
        DoctorDetailsActivity doctorDetails = Robolectric.buildActivity(DoctorDetailsActivity.class, doctor).setup().get();
        assertTrue(waitFor(() -> "Priya Sharma".equals(doctorDetails.doctorName)));

        // A hospital row stores the hospital id and opens the hospital screen, which loads that
        // hospital's name.
        saves.favouriteListView.performItemClick(null, 1, 1);
        Intent hospital = shadowOf(saves).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("501", AppPreferences.getString("hospital_id", ""));
        HospitalDetailsActivity hospitalDetails = Robolectric.buildActivity(HospitalDetailsActivity.class, hospital).setup().get();
        assertTrue(waitFor(() -> "Lakeview General Hospital".equals(hospitalDetails.hospitalName)));

        // A row without a type is shown and opened as a hospital.
        saves.onResponse("{\"favourites\":[{\"fav_id\":\"502\",\"fav_name\":\"Riverside Heart Institute\"}]}");
        assertTrue(rowsAre(saves.favouriteListView, 1));
        saves.favouriteListView.performItemClick(null, 0, 0);
        assertEquals(HospitalDetailsActivity.class.getName(), shadowOf(saves).getNextStartedActivity().getComponent().getClassName());
        assertEquals("502", AppPreferences.getString("hospital_id", ""));
    }

    @Test
    public void profileMenuOpensTheSavedListWhichOpensContactSyncUp() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile's save entry opens the saved list, which is then built from the intent it
        // started.
        profile.findViewById(R.id.save_layout).performClick();
        FavouriteActivity saves = Robolectric.buildActivity(FavouriteActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        saves.findViewById(R.id.txtContactSyncUp).performClick();
        Intent syncUp = shadowOf(saves).getNextStartedActivity();
        assertEquals(ContactSyncUpActivity.class.getName(), syncUp.getComponent().getClassName());
        ContactSyncUpActivity screen = Robolectric.buildActivity(ContactSyncUpActivity.class, syncUp).setup().get();
        // No contacts permission is granted in this test, so the sync-up description asks for
        // access.
        assertEquals(screen.getString(R.string.grantContact), ((TextView) screen.findViewById(R.id.syncUpWithPhoneDesc)).getText().toString());
    }

    @Test
    public void aSavedRowDialsReportsTheCallAndShowsItsPictures() throws Exception {
        FavouriteActivity saves = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertTrue(rowsAre(saves.favouriteListView, 2));

        row(saves.favouriteListView, 0).findViewById(R.id.calLayout).performClick();
        // A call without CALL_PHONE first asks for the permission; after granting it, the same tap
        // dials the saved doctor's number.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(saves).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(saves.favouriteListView, 0).findViewById(R.id.calLayout).performClick();
        Intent call = shadowOf(saves).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9845000037", call.getData().toString());
        // The array is fetched once and read again inside the wait, so the test expects the new
        // call record to be added to this same array.
        JsonArray calls = server.get("favouriteCalls").getAsJsonArray();
        assertTrue(waitFor(() -> calls.size() == 1));
        assertEquals("1002", calls.get(0).getAsJsonObject().get("favId").getAsString());
        // The call record carries the saved doctor's id and the device id seeded before each test.
        assertEquals("device-9", calls.get(0).getAsJsonObject().get("deviceID").getAsString());

        row(saves.favouriteListView, 1).findViewById(R.id.imgProfilePic).performClick();
        ViewPager pictures = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.myviewpager);
        // Each row's picture tap opens a pager holding that row's own pictures: four for the
        // hospital, two for the doctor.
        assertEquals(4, pictures.getAdapter().getCount());
        row(saves.favouriteListView, 0).findViewById(R.id.imgProfilePic).performClick();
        assertEquals(2, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.myviewpager)).getAdapter().getCount());
    }

    @Test
    public void myReviewsReloadAfterAFailedLoadAndOpenDetails() throws Exception {
        // The API base address comes from a system property, so a local address on port 1 makes
        // the first load fail.
        String url = System.getProperty(ApiClient.BASE_URL_SETTING);
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class).setup().get();
        // A failed load shows the no-network layout instead of the list.
        assertTrue(waitFor(() -> reviews.findViewById(R.id.layoutNoNetWork).getVisibility() == View.VISIBLE));

        // With the address restored, tapping the no-network layout retries the load, which then
        // fills the list and hides that layout again.
        System.setProperty(ApiClient.BASE_URL_SETTING, url);
        reviews.findViewById(R.id.layoutNoNetWork).performClick();
        assertTrue(rowsAre(reviews.reviewsListView, 2));
        assertEquals(View.GONE, reviews.findViewById(R.id.layoutNoNetWork).getVisibility());
        // The header counts the loaded reviews.
        assertEquals("2 reviews", ((TextView) reviews.findViewById(R.id.txtReviewsHeader)).getText().toString());
        assertEquals("Anil K Rao", ((TextView) row(reviews.reviewsListView, 0).findViewById(R.id.txtProfileName)).getText().toString());

        // The second review is for a hospital; opening it passes CALLING_SCREEN "ReviewsMenuList"
        // and stores the hospital id.
        reviews.reviewsListView.performItemClick(null, 1, 1);
        Intent hospital = shadowOf(reviews).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("ReviewsMenuList", hospital.getStringExtra("CALLING_SCREEN"));
        assertEquals("502", AppPreferences.getString("hospital_id", ""));
    }

    @Test
    public void ratingsTheUserSubmitsAreListedInMyReviews() throws Exception {
        // A separate user with a chosen doctor and hospital keeps these new ratings apart from
        // other records.
        AppPreferences.putString("user_id", "u300");
        AppPreferences.putString("doctor_id", "1003");
        AppPreferences.putString("hospital_id", "507");
        JsonArray doctorRatings = server.get("doctorRatings").getAsJsonArray();
        JsonArray hospitalRatings = server.get("hospitalRatings").getAsJsonArray();
        // Counted before submitting, so the wait can check that exactly two ratings were added
        // across both collections.
        int stored = doctorRatings.size() + hospitalRatings.size();
        Intent rating = new Intent().putExtra("fees", "3").putExtra("waittime", "4").putExtra("attitude", "5")
                .putExtra("overall", "4").putExtra("recommend", "YES").putExtra("details", "Gentle with children");
        // The same rating intent is submitted from the doctor upload screen and from the hospital
        // upload screen, without a picture.
        Robolectric.buildActivity(UploadPrescriptionActivity.class, rating).setup().get().findViewById(R.id.submit_button_prescription).performClick();
        Robolectric.buildActivity(UploadHospitalPrescription.class, rating).setup().get().findViewById(R.id.submit_button_prescription).performClick();
        assertTrue(waitFor(() -> doctorRatings.size() + hospitalRatings.size() == stored + 2));

        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class).setup().get();
        // The reviews list then shows the doctor's review first and the hospital's second, both
        // with the written detail.
        assertTrue(rowsAre(reviews.reviewsListView, 2));
        String[] names = {"Rahul Iyer", "Greenleaf Children's Hospital"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(reviews.reviewsListView, i).findViewById(R.id.txtProfileName)).getText().toString());
            assertEquals("Gentle with children", ((TextView) row(reviews.reviewsListView, i).findViewById(R.id.txtReviewsDetails)).getText().toString());
        }
    }

    @Test
    public void contactSyncUpSavesUnsavesAndSavesAll() throws Exception {
        AppPreferences.putString("user_id", "u200");
        // Four phone numbers in different formats stand in for the phone's contacts.
        MatrixCursor contacts = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String number : new String[] {"+91 98450 00037", "09845000111", "12345", "080 2555 4444"}) {
            contacts.addRow(new Object[] {number});
        }
        // The provider answers every query on the contacts authority with the same cursor, so
        // whatever query the sync-up screen makes reads these four rows.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return contacts; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // With the contacts permission granted the screen reads contacts on start instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        ContactSyncUpActivity syncUp = Robolectric.buildActivity(ContactSyncUpActivity.class).setup().get();
        // Three of the four numbers match stored doctors or hospitals, and the description reports
        // the count of matches.
        assertTrue(rowsAre(syncUp.matchedContactsListView, 3));
        assertEquals(syncUp.getString(R.string.syncWithPhoneFound, 3), ((TextView) syncUp.findViewById(R.id.syncUpWithPhoneDesc)).getText().toString());
        row(syncUp.matchedContactsListView, 0).findViewById(R.id.imgProfilePic).performClick();
        android.app.Dialog pictures = ShadowDialog.getLatestDialog();
        // The picture dialog starts on the first of two pictures.
        assertEquals("1 of 2", ((TextView) pictures.findViewById(R.id.txtCount)).getText().toString());
        // A press at x=300 and a release at x=100 on the same row is a 200-pixel swipe to the
        // left, which moves to the second picture.
        pictures.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pictures.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals("2 of 2", ((TextView) pictures.findViewById(R.id.txtCount)).getText().toString());

        // Saving row 0 sets its saved flag to "1" and adds its record; this user already had a
        // doctor stored.
        row(syncUp.matchedContactsListView, 0).findViewById(R.id.btnSave).performClick();
        assertTrue(waitFor(() -> "1".equals(syncUp.favourites.get(0).getFavSaved())));
        assertEquals("Doctor:1004 Doctor:1002", saved("u200"));

        // Row 1 starts out saved, so its button unsaves it, setting its flag to "0" and removing
        // its record.
        row(syncUp.matchedContactsListView, 1).findViewById(R.id.btnSave).performClick();
        assertTrue(waitFor(() -> "0".equals(syncUp.favourites.get(1).getFavSaved())));
        assertEquals("Doctor:1002", saved("u200"));

        // Save all stores every matched row, sets allSaved, and leaves the third row flagged as
        // saved.
        syncUp.findViewById(R.id.layoutSaveAll).performClick();
        assertTrue(waitFor(() -> syncUp.allSaved));
        assertEquals("Doctor:1002 Doctor:1004 Hospital:502", saved("u200"));
        assertEquals("1", syncUp.favourites.get(2).getFavSaved());

        // A row without a saved flag or a type shows as not saved and opens as a hospital.
        syncUp.onResponse("{\"favourites\":[{\"fav_id\":\"507\",\"fav_name\":\"Greenleaf Children's Hospital\"}]}");
        assertTrue(rowsAre(syncUp.matchedContactsListView, 1));
        assertEquals("Greenleaf Children's Hospital", ((TextView) row(syncUp.matchedContactsListView, 0).findViewById(R.id.txtProfileName)).getText().toString());
        assertFalse(syncUp.allSaved);
        syncUp.matchedContactsListView.performItemClick(null, 0, 0);
        assertEquals(HospitalDetailsActivity.class.getName(), shadowOf(syncUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("507", AppPreferences.getString("hospital_id", ""));
    }

    @Test
    public void askAFriendNeedsAQuestionThenSendsAndSharesIt() throws Exception {
        // The location and sub-locality fill the screen's header and the question's context.
        AppPreferences.putString("current_user_location", "Bengaluru");
        AppPreferences.putString("current_user_sub_locality", "MG Road");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi networks are registered as connected, each given a type name.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // AskFriend reads every network's type name, which Robolectric's default networks lack.
            NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
            // mTypeName is set through reflection because the framework offers no setter for it.
            ReflectionHelpers.setField(network, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(connectivity).setNetworkInfo(type, network);
        }
        // Building the screen sends one request at once; the check waits for both that record and
        // the closing of the progress dialog.
        AskFriend ask = Robolectric.buildActivity(AskFriend.class).setup().get();
        JsonArray requests = server.get("askFriendRequests").getAsJsonArray();
        assertTrue(waitFor(() -> requests.size() == 1 && !ask.progressDialog.isShowing()));
        assertEquals("Bengaluru", ((TextView) ask.findViewById(R.id.title)).getText().toString());

        // Submitting with no question shows the validation error and sends nothing.
        ask.findViewById(R.id.askfriend_submit).performClick();
        TextView error = (TextView) ask.findViewById(R.id.txtErrorMessage);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(ask.getString(R.string.askfriendValidation), error.getText().toString());

        ((EditText) ask.findViewById(R.id.askfriend_edittext)).setText("Which cardiologist near MG Road?");
        // With a question the error hides and a share intent is started for one app package, its
        // text being the question followed by a reply link.
        ask.findViewById(R.id.askfriend_submit).performClick();
        assertEquals(View.GONE, error.getVisibility());
        Intent share = shadowOf(ask).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        String text = "Which cardiologist near MG Road?\n\nPlease answer here: https://health.example/askfriend/1";
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        // The first stored request is later filled in with the shared text, the share flag "1" and
        // the signed-in user id.
        JsonObject request = requests.get(0).getAsJsonObject();
        assertTrue(waitFor(() -> request.has("question")));
        assertEquals(text, request.get("question").getAsString());
        assertEquals("1", request.get("share_whatsapp").getAsString());
        assertEquals("u100", request.get("user_id").getAsString());

        // The header's location opens the locality picker, just as it does on the doctor list.
        ask.findViewById(R.id.layoutLocation).performClick();
        assertEquals(LocationUpdateActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
