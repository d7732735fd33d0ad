/*
 * Drives the doctor screens under Robolectric: the doctor list with its paging, filter box, name
 * search and specialization picker, the doctor detail screen with its hospitals, calls and save
 * toggle, the rating and prescription upload flow, and the locality picker. Each test builds
 * activities with Robolectric.buildActivity, feeds them clicks, text and activity results, then
 * checks views, AppPreferences and the records held in the inherited server store. Work that
 * depends on a network response finishes later, so those checks go through the inherited waitFor
 * with a condition rather than being asserted at once. setLocationAndDevice runs before every test
 * and seeds the values that requests and stored records carry.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.datainfo.ProfileInfo;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoctorsTest extends AppTest {

    /**
     * Set only by openDoctors; rows, rowsAre and rowName all read it, so they can be used only
     * after openDoctors has run.
     */
    private SpecialistDoctorsActivity doctors;

    @Before
    public void setLocationAndDevice() {
        // Latitude, longitude and user id go into preferences before any activity is built,
        // because the list screen reads them when it first loads.
        AppPreferences.putString("latitude", "12.9716");
        AppPreferences.putString("longitude", "77.5946");
        AppPreferences.putString("user_id", "77");
        // This device id is the value the stored doctor call record is later matched on in the
        // detail screen test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-6");
    }

    private SpecialistDoctorsActivity openDoctors() throws Exception {
        // A specialist id of "-999" with an empty specialist name gives a list that mixes
        // specializations: row 1 is a dermatologist, while a picked specialization later narrows
        // the list to one.
        Intent tab = new Intent().putExtra("key_specialistID", "-999").putExtra("key_specialist", "");
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // first load begins here.
        doctors = Robolectric.buildActivity(SpecialistDoctorsActivity.class, tab).setup().get();
        // The first page holds 20 rows; asserting it here means every test starts from a fully
        // loaded first page, not from a half-filled list.
        assertTrue(rowsAre(20));
        return doctors;
    }

    private ListView rows() {
        // doctorListView is a pull-to-refresh wrapper; the adapter, item clicks and scroll
        // positions all belong to the inner ListView returned here.
        return doctors.doctorListView.getRefreshableView();
    }

    private boolean rowsAre(int count) throws Exception {
        // The adapter is null until the first response arrives, so both checks sit in one
        // condition and the count is never read from a missing adapter.
        return waitFor(() -> rows().getAdapter() != null && rows().getAdapter().getCount() == count);
    }

    private String rowName(int position) {
        return ((ProfileInfo) rows().getAdapter().getItem(position)).getProfileName();
    }

    /**
     * Counts the records in the server collection named by key whose field, read as a string,
     * equals value; for example it is 1 for a saved favourite id and 0 once it is unsaved. Every
     * record in that collection must have the field, since a missing member gives null and
     * getAsString then throws.
     */
    private int stored(String key, String field, String value) {
        int count = 0;
        for (JsonElement element : server.get(key).getAsJsonArray()) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theDoctorTabListsTheNearestDoctorsAndATapOpensTheDoctor() throws Exception {
        openDoctors();
        // the nearest doctor has no first name: it is shown by its last name alone
        assertEquals("Shetty", rowName(0));
        // A null convertView makes the adapter inflate a fresh row, so its texts and click
        // listeners can be checked without the list being laid out.
        View row = rows().getAdapter().getView(1, null, rows());
        assertEquals("Priya Sharma", ((TextView) row.findViewById(R.id.tv_profilename)).getText().toString());
        assertEquals("Dermatology", ((TextView) row.findViewById(R.id.doctor_specialisation)).getText().toString());
        assertEquals("1.4 km", ((TextView) row.findViewById(R.id.tv_profiledistance)).getText().toString());
        // Tapping row 1's picture opens a dialog whose pager starts at item 1, the position of the
        // tapped row.
        row.findViewById(R.id.iv_profile).performClick();
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.myviewpager)).getCurrentItem());

        // Position 1 and id 1 pick the second doctor; the tap opens the detail screen and stores
        // that doctor's id, which the detail screen reads from preferences.
        rows().performItemClick(row, 1, 1);
        assertEquals(DoctorDetailsActivity.class.getName(), shadowOf(doctors).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", AppPreferences.getString("doctor_id", ""));
    }

    @Test
    public void pullingFromTheEndLoadsTheNextPageUntilNoneIsLeftAndOfflineToasts() throws Exception {
        openDoctors();
        // The total number of stored doctors, used as the expected final row count.
        int all = server.get("doctors").getAsJsonArray().size();
        // First visible 10, 10 visible, 20 in total puts the last row on screen (10 + 10 = 20),
        // and the idle state that follows is what starts the load of the next page.
        doctors.doctorListView.onScroll(rows(), 10, 10, 20);
        doctors.doctorListView.onScrollStateChanged(rows(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // One more load must bring the count up to every stored doctor.
        assertTrue(rowsAre(all));
        // At the end again with all rows shown (all - 10 + 10 = all), the next request finds
        // nothing left to load.
        doctors.doctorListView.onScroll(rows(), all - 10, 10, all);
        doctors.doctorListView.onScrollStateChanged(rows(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(waitFor(() -> doctors.allDoctorsLoaded));
        // Reaching the end adds no rows, and pulling is switched off so no further load can be
        // started.
        assertEquals(all, rows().getAdapter().getCount());
        assertEquals(Mode.DISABLED, doctors.doctorListView.getMode());

        // A fresh screen replaces doctors, so the offline check starts again from 20 rows.
        openDoctors();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        doctors.doctorListView.onScroll(rows(), 10, 10, 20);
        doctors.doctorListView.onScrollStateChanged(rows(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // No waitFor here: the offline toast appears at once on the scroll, without any request
        // being made.
        assertEquals(doctors.getString(R.string.notWorkNotAvailable), ShadowToast.getTextOfLatestToast());
        assertEquals(Mode.DISABLED, doctors.doctorListView.getMode());
    }

    @Test
    public void theFilterBoxKeepsTheShownDoctorsWhoseNameHasTheText() throws Exception {
        openDoctors();
        ((EditText) doctors.findViewById(R.id.searchedittext)).setText("Sharma");
        for (int i = 0; i < rows().getAdapter().getCount(); i++) {
            assertTrue(rowName(i).contains("Sharma"));
        }
        // Guards the loop above, which would pass on an empty list.
        assertTrue(rows().getAdapter().getCount() > 0);
        ((EditText) doctors.findViewById(R.id.searchedittext)).setText("");
        // Clearing the text brings back all 20 loaded rows without another load.
        assertEquals(20, rows().getAdapter().getCount());
    }

    @Test
    public void nameSearchSuggestsFromThreeCharactersAndATapOpensTheDoctor() throws Exception {
        openDoctors();
        // The search button shows the search layout that holds the name search field.
        doctors.findViewById(R.id.searchbtn).performClick();
        assertEquals(View.VISIBLE, doctors.searchLayout.getVisibility());
        AutoCompleteTextView search = doctors.searchView;
        // Two characters come before three; the third character is the first text long enough for
        // suggestions.
        search.setText("sn");
        search.setText("sne");
        assertTrue(waitFor(() -> doctors.autoCompleteAdapter != null));
        // Exactly one stored doctor matches the three letters typed.
        assertEquals(1, doctors.autoCompleteAdapter.getCount());
        assertEquals("Dr Sneha Reddy", doctors.autoCompleteAdapter.getItem(0).getName());

        // The suggestion dropdown is not shown in this test, so a plain ListView carries the
        // suggestion adapter to the item listener as its parent view.
        ListView dropDown = new ListView(doctors);
        dropDown.setAdapter(doctors.autoCompleteAdapter);
        // Picking suggestion 0 stores its doctor id, opens the detail screen and hides the search
        // layout again.
        search.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertEquals("1004", AppPreferences.getString("doctor_id", ""));
        assertEquals(DoctorDetailsActivity.class.getName(), shadowOf(doctors).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, doctors.searchLayout.getVisibility());

        // A text that matches no doctor sets recordNotFoundShown and shows the not-found toast.
        search.setText("zzz");
        assertTrue(waitFor(() -> doctors.recordNotFoundShown));
        assertEquals(doctors.getString(R.string.recordNotFound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedSpecializationComesBackAndOnlyItsDoctorsAreListedAndSearched() throws Exception {
        openDoctors();
        // The filter button starts the specialization picker for a result.
        doctors.findViewById(R.id.filter).performClick();
        ShadowActivity.IntentForResult started = shadowOf(doctors).getNextStartedActivityForResult();
        assertEquals(SpecialistActivity.class.getName(), started.intent.getComponent().getClassName());

        // The picker is built from the very intent the list started, so it gets the same extras.
        SpecialistActivity filter = Robolectric.buildActivity(SpecialistActivity.class, started.intent).setup().get();
        // Five specializations load; typing a word in the picker's box then leaves one.
        assertTrue(waitFor(() -> filter.specialistListView.getAdapter() != null && filter.specialistListView.getAdapter().getCount() == 5));
        ((EditText) filter.findViewById(R.id.edtSpecialist)).setText("heart");
        assertEquals(1, filter.specialistListView.getAdapter().getCount());
        // Choosing the remaining row shows its name in capitals and hides the picker list.
        filter.specialistListView.performItemClick(null, 0, 0);
        assertEquals("CARDIOLOGY", filter.selectedSpecialistText.getText().toString());
        assertEquals(View.GONE, filter.filterListLayout.getVisibility());
        // onApply ends the picker with RESULT_OK and a result intent holding the choice.
        filter.onApply(null);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // The picker's result intent is delivered back as the answer to the same request, as the
        // system would after the picker closes.
        shadowOf(doctors).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals("CARDIOLOGY", doctors.specialityTextView.getText().toString());
        // Six doctors of the chosen specialization are listed, each checked by its specialization
        // name.
        assertTrue(rowsAre(6));
        for (int i = 0; i < 6; i++) {
            assertEquals("Cardiology", ((ProfileInfo) rows().getAdapter().getItem(i)).getSpecialityName());
        }
        // the name search follows the picked specialization: a dermatologist is not suggested
        doctors.searchView.setText("priya");
        assertTrue(waitFor(() -> doctors.recordNotFoundShown));
    }

    @Test
    public void theDoctorScreenShowsTheDoctorsHospitalsAndCalls() throws Exception {
        // The detail screen takes its doctor from this preference, so no intent extras are needed.
        AppPreferences.putString("doctor_id", "1001");
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class).setup().get();
        ListView hospitals = (ListView) details.findViewById(R.id.doctor_listview);
        // This doctor has two hospitals listed under the profile.
        assertTrue(waitFor(() -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 2));
        assertEquals("Anil K Rao", ((TextView) details.findViewById(R.id.doctorname)).getText().toString());
        // scrolled down by the user, the screen stays there through a later layout pass
        assertTrue(waitFor(() -> details.scrollView.getChildAt(0).getHeight() > details.scrollView.getHeight() + 100));
        details.scrollView.scrollTo(0, 100);
        details.scrollView.requestLayout();
        // The layout requested here must finish before the position is read.
        assertTrue(waitFor(() -> !details.scrollView.isLayoutRequested()));
        // Idling the main looper for a second runs any posted work that could move the scroll
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, details.scrollView.getScrollY());
        View first = hospitals.getAdapter().getView(0, null, hospitals);
        assertEquals("Riverside Heart Institute", ((TextView) first.findViewById(R.id.tv_profilename_hospital)).getText().toString());

        // The qualification tab shows its own section and hides the associated hospitals section.
        details.findViewById(R.id.qualificationtext).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.qualification_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.associated_layout_view).getVisibility());

        // a hospital's call button: numbers without a 0, 91 or +91 prefix get a leading 0
        View second = hospitals.getAdapter().getView(1, null, hospitals);
        second.findViewById(R.id.btn_call_hospital).performClick();
        // The second hospital's number has no 0, 91 or +91 prefix, so the dialled number gains a
        // leading 0.
        assertEquals("tel:09845012345", shadowOf(details).getNextStartedActivity().getData().toString());
        first.findViewById(R.id.layoutDirection).performClick();
        // The directions tap starts an intent whose data carries the first hospital's coordinates
        // as the destination.
        assertTrue(shadowOf(details).getNextStartedActivity().getData().toString().contains("daddr=12.9634,77.601"));

        // Tapping a hospital opens the hospital screen and stores its id in preferences, where
        // that screen reads it.
        hospitals.performItemClick(first, 0, 0);
        Intent hospital = shadowOf(details).getNextStartedActivity();
        assertEquals(HospitalDetailsActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("502", AppPreferences.getString("hospital_id", ""));
        HospitalDetailsActivity opened = Robolectric.buildActivity(HospitalDetailsActivity.class, hospital).setup().get();
        assertTrue(waitFor(() -> "Riverside Heart Institute".equals(opened.hospitalName)));

        details.findViewById(R.id.calLayout).performClick();
        // Without CALL_PHONE the call tap asks for the permission, which shows up as a started
        // activity with the request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.calLayout).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        // Once granted, the same tap dials the doctor's own number, which is used as it stands.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9845000000", call.getData().toString());
        // The call is reported to the server, stored once with the device id seeded before each
        // test.
        assertTrue(waitFor(() -> stored("doctorCalls", "deviceID", "device-6") == 1));
    }

    @Test
    public void saveAndUnsaveTheDoctorAndAFailedUnsaveToasts() throws Exception {
        AppPreferences.putString("doctor_id", "1003");
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class).setup().get();
        TextView save = (TextView) details.findViewById(R.id.favrate);
        // The name is loaded before the save label is read, so the label already reflects the
        // doctor's saved state.
        assertTrue(waitFor(() -> ((TextView) details.findViewById(R.id.doctorname)).length() > 0));
        assertEquals(details.getString(R.string.favrate), save.getText().toString());

        save.performClick();
        assertTrue(waitFor(() -> details.isFavourite));
        assertEquals(details.getString(R.string.favrateSaved), save.getText().toString());
        // A save stores one favourite record for this doctor, and the next tap removes it.
        assertEquals(1, stored("userFavourites", "favId", "1003"));

        save.performClick();
        assertTrue(waitFor(() -> !details.isFavourite));
        assertEquals(details.getString(R.string.favrate), save.getText().toString());
        assertEquals(0, stored("userFavourites", "favId", "1003"));

        // Forcing the flag to true while nothing is stored makes the next tap an unsave with no
        // record to remove, which must end in the failure toast.
        details.isFavourite = true;
        save.performClick();
        assertTrue(waitFor(() -> details.getString(R.string.favAddedFailureHospitalDeleting).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void nextNamesTheFirstMissingAnswerAndWithAllAnswersOpensTheUpload() {
        Intent intent = new Intent().putExtra("doctorname", "Anil K Rao").putExtra("doctype", "Cardiology");
        RateTheDoctorActivity rate = Robolectric.buildActivity(RateTheDoctorActivity.class, intent).setup().get();
        assertEquals("Anil K Rao", ((TextView) rate.findViewById(R.id.profileName)).getText().toString());
        // Star ids give fees 2, wait 3, attitude 5 and overall 4; messages are in the order the
        // next button checks answers: fees, wait, attitude, overall, recommend.
        int[] stars = {R.id.feeBtnTwo, R.id.WaitBtnThree, R.id.AttitudeBtnFive, R.id.SatisfactionBtnFour};
        int[] messages = {R.string.msgRateFeeBlanck, R.string.msgRateWaitTimeBlanck, R.string.msgRateAttitudeBlanck,
                R.string.msgRateOverallBlanck, R.string.msgRateRecommendBlanck};
        // the overall star first: fees are still the first missing answer
        rate.findViewById(R.id.SatisfactionBtnFour).performClick();
        rate.findViewById(R.id.next_button).performClick();
        // The overall star is already set, yet fees are still reported first, since checking
        // starts at fees.
        assertEquals(rate.getString(messages[0]), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < stars.length; i++) {
            rate.findViewById(stars[i]).performClick();
            rate.findViewById(R.id.next_button).performClick();
            // After each star, next names the first answer still missing: i=0 leaves wait, i=1
            // leaves attitude, and from i=2 on overall is already given, so recommend (index 4) is
            // next for both i=2 and i=3.
            assertEquals(rate.getString(messages[i == 2 ? 4 : i + 1]), ShadowToast.getTextOfLatestToast());
        }
        // No upload screen is started while any answer is missing.
        assertNull(shadowOf(rate).getNextStartedActivity());

        rate.findViewById(R.id.yes_rb).performClick();
        rate.findViewById(R.id.next_button).performClick();
        Intent upload = shadowOf(rate).getNextStartedActivity();
        assertEquals(UploadPrescriptionActivity.class.getName(), upload.getComponent().getClassName());
        // Star values travel as strings, and the recommendation as "YES" for the yes button.
        assertEquals("2", upload.getStringExtra("fees"));
        assertEquals("3", upload.getStringExtra("waittime"));
        assertEquals("5", upload.getStringExtra("attitude"));
        assertEquals("4", upload.getStringExtra("overall"));
        assertEquals("YES", upload.getStringExtra("recommend"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPrescriptionIsShownAndSubmittedWithTheRatingWhichCountsInTheAverage() throws Exception {
        AppPreferences.putString("doctor_id", "1005");
        // The controller is kept so the detail screen can be paused and resumed after the rating
        // is sent.
        ActivityController<DoctorDetailsActivity> details = Robolectric.buildActivity(DoctorDetailsActivity.class).setup();
        // The extras match what the rating screen passes on: four star values, a recommendation
        // and the written detail.
        Intent intent = new Intent().putExtra("fees", "3").putExtra("waittime", "4").putExtra("attitude", "5")
                .putExtra("overall", "2").putExtra("recommend", "MAY-BE").putExtra("details", "Kind");
        UploadPrescriptionActivity upload = Robolectric.buildActivity(UploadPrescriptionActivity.class, intent).setup().get();

        File notAPicture = File.createTempFile("prescription", ".txt");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        // A file that is not a picture is rejected with the format error text.
        pickFromGallery(upload, notAPicture);
        assertTrue(waitFor(() -> upload.errorView.getVisibility() == View.VISIBLE));
        assertEquals(upload.getString(R.string.errorMesg_PrecriptionFormat), upload.errorView.getText().toString());

        File picture = File.createTempFile("prescription", ".png");
        // A ruled prescription, a little larger than the preview: a one-pixel line on every fourth row.
        Bitmap ruled = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        ruled.eraseColor(Color.WHITE);
        for (int y = 0; y < 600; y += 4) {
            for (int x = 0; x < 800; x++) {
                ruled.setPixel(x, y, Color.BLACK);
            }
        }
        // Written as PNG at quality 100 so the lines reach the app unchanged.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ruled.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromGallery(upload, picture);
        assertTrue(waitFor(() -> upload.previewLayout.getVisibility() == View.VISIBLE));
        // The preview keeps the lines: each of the 150 is dark down its middle, with light between them.
        int lines = 0;
        boolean dark = false;
        // Walks down the middle column of the preview and counts each change from light to dark;
        // red below 160 counts as dark.
        for (int y = 0; y < upload.prescriptionBitmap.getHeight(); y++) {
            boolean wasDark = dark;
            dark = Color.red(upload.prescriptionBitmap.getPixel(upload.prescriptionBitmap.getWidth() / 2, y)) < 160;
            lines += dark && !wasDark ? 1 : 0;
        }
        // All 150 lines must still be separate dark runs after the picture is fitted to the
        // preview.
        assertEquals(150, lines);
        // The preview also fills encodedImage, the text form of the picture that is sent with the
        // rating.
        assertFalse(upload.encodedImage.isEmpty());

        upload.findViewById(R.id.submit_button_prescription).performClick();
        // Submitting finishes the upload screen at once, while the rating is stored afterwards.
        assertTrue(upload.isFinishing());
        assertTrue(waitFor(() -> stored("doctorRatings", "doctorId", "1005") == 1));
        // Takes the last stored rating for this doctor, which the wait above proved is the only
        // one.
        JsonObject rating = null;
        for (JsonElement element : server.get("doctorRatings").getAsJsonArray()) {
            if (element.getAsJsonObject().get("doctorId").getAsString().equals("1005")) {
                rating = element.getAsJsonObject();
            }
        }
        assertEquals("MAY-BE", rating.get("recommend").getAsString());
        // The stored prescription is the same encoded text the screen built.
        assertEquals(upload.encodedImage, rating.get("prescription").getAsString());
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        // Submitting also starts a service with the "MD.START" action.
        assertEquals("MD.START", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        details.pause().resume();
        // Pausing and resuming the detail screen reloads it, and the shown rating is expected to
        // read 2.0, the overall score sent here.
        assertTrue(waitFor(() -> "2.0".equals(((TextView) details.get().findViewById(R.id.rated_text_value_top)).getText().toString())));
    }

    /**
     * Opens the picture source dialog, chooses the gallery, checks that a pick intent was started
     * and answers it with the file's URI as the result.
     */
    private void pickFromGallery(UploadPrescriptionActivity upload, File file) {
        upload.findViewById(R.id.takePicLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aLocalityChosenFromTheHeaderIsTheNameTheHeaderShowsNext() throws Exception {
        // The current locality is set so the header shows it until a new one is chosen.
        AppPreferences.putString("current_user_sub_locality", "MG Road");
        Intent tab = new Intent().putExtra("key_specialistID", "-999").putExtra("key_specialist", "");
        SpecialistDoctorsActivity screen = Robolectric.buildActivity(SpecialistDoctorsActivity.class, tab).setup().get();
        // Tapping the header's location starts the locality picker, which is built from that same
        // intent.
        screen.findViewById(R.id.layoutLocation).performClick();
        LocationUpdateActivity location = Robolectric.buildActivity(LocationUpdateActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The list of localities must arrive before it can be filtered.
        assertTrue(waitFor(() -> location.localityList != null));
        ((EditText) location.findViewById(R.id.searchLocality)).setText("ind");
        ((ListView) location.findViewById(R.id.localityListView)).performItemClick(null, 0, 0);

        // A newly built list screen shows the chosen locality in its title, and the choice is kept
        // as the last sub-locality in preferences.
        screen = Robolectric.buildActivity(SpecialistDoctorsActivity.class, tab).setup().get();
        assertEquals("Indiranagar", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Indiranagar", AppPreferences.getString("last_current_user_sub_locality", ""));
    }
}
