/*
 * Drives the hospital details screen and the rating flow that starts from it, under Robolectric,
 * against the server fixture that AppTest provides. Before each test, signIn writes a device id, a
 * user id and a location into AppPreferences. open then stores the hospital id and builds the
 * activity, waiting until its hospitals list is filled. Checks on what reached the server go
 * through stored, which turns a missing key into an empty array. The rating tests chain three
 * screens: details, the rating form and the prescription upload, each built from the intent the
 * one before it started.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.PushService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HospitalDetailsTest extends AppTest {

    @Before
    public void signIn() {
        // The details screen must send back this device id in its hospitalDevices record, as the
        // first test checks.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-h7");
        // The user id and point are read back later: u7 must appear in the stored favourites and
        // ratings, and the latitude and longitude become the saddr of the directions link.
        AppPreferences.putString("user_id", "u7");
        AppPreferences.putString("latitude", "12.9716");
        AppPreferences.putString("longitude", "77.5946");
    }

    /**
     * The screen takes the hospital id from AppPreferences, not from the intent, so the id must be
     * written before the activity is built. The wait on hospitals means the asynchronous load has
     * finished before any test inspects views.
     */
    private HospitalDetailsActivity open(String hospitalId) throws Exception {
        AppPreferences.putString("hospital_id", hospitalId);
        HospitalDetailsActivity activity = Robolectric.buildActivity(HospitalDetailsActivity.class,
                new Intent().putExtra("CALLING_SCREEN", "HomeScreen")).setup().get();
        assertTrue(waitFor(() -> !activity.hospitals.isEmpty()));
        return activity;
    }

    /**
     * Returns the server's array for key, or an empty array when nothing was stored under it.
     * Callers can then take size, get or toString without a null check.
     */
    private static JsonArray stored(String key) {
        return server.get(key) == null ? new JsonArray() : server.get(key).getAsJsonArray();
    }

    @Test
    public void detailsShowTheHospitalItsPicturesAndDoctorsAndADoctorCardOpensTheDoctor() throws Exception {
        // Hospital 501 is served with four pictures and four doctors, so the pager adapter's count
        // and the number of doctor cards must both be 4.
        HospitalDetailsActivity activity = open("501");
        assertEquals("Lakeview General Hospital", ((TextView) activity.findViewById(R.id.hospitalname)).getText().toString());
        assertEquals(4, activity.imagePager.getAdapter().getCount());
        assertEquals(4, activity.doctorsLayout.getChildCount());
        // scrolled down by the user, the screen stays there through a later layout pass
        assertTrue(waitFor(() -> activity.scrollView.getChildAt(0).getHeight() > activity.scrollView.getHeight() + 100));
        activity.scrollView.scrollTo(0, 100);
        // requestLayout forces the later layout pass. The test waits for the request to clear,
        // then idles the main looper for a second, so any delayed scroll reset runs before
        // getScrollY is read.
        activity.scrollView.requestLayout();
        assertTrue(waitFor(() -> !activity.scrollView.isLayoutRequested()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, activity.scrollView.getScrollY());
        // The match is a substring of the stored array's JSON text, so the record must carry
        // exactly these three fields in this order.
        assertTrue(waitFor(() -> stored("hospitalDevices").toString().contains("{\"hospitalId\":\"501\",\"userId\":\"u7\",\"deviceID\":\"device-h7\"}")));
        // Opening the screen also starts PushService. peek does not consume the intent, so the
        // following get still returns that same intent.
        assertTrue(waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null));
        assertEquals(PushService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

        // Child 1 is the second doctor card. Its id, 1004, is handed to the doctor screen through
        // AppPreferences before that screen starts.
        activity.doctorsLayout.getChildAt(1).performClick();
        assertEquals("1004", AppPreferences.getString("doctor_id", ""));
        Intent doctor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        // Building the started intent shows that the doctor screen loads the doctor that stored id
        // names.
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class, doctor).setup().get();
        assertTrue(waitFor(() -> "Sneha Reddy".equals(details.doctorName)));
    }

    @Test
    public void aTappedPictureOpensTheViewerAtThatPictureWithTheMissingOnesLeftOut() throws Exception {
        // Hospital 502 has picture entries that are missing. The viewer's count of 2 shows they
        // were left out, not shown as empty pages.
        HospitalDetailsActivity activity = open("502");
        assertTrue(waitFor(() -> activity.imagePager.getChildCount() == 2));
        // The pager builds page 0, then page 1: a page's image sits in its second child.
        ((ViewGroup) ((ViewGroup) activity.imagePager.getChildAt(1)).getChildAt(1)).getChildAt(0).performClick();
        // The tap opens the viewer at the tapped page, so its current item is 1 and its second
        // entry is the server URL for that picture.
        HospitalImageDialog viewer = (HospitalImageDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, viewer.pagerAdapter.getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(server.baseUrl() + "picture?name=hospital-502-left.jpg", viewer.imageList.get(1));
        // The viewer's own close button dismisses the dialog.
        viewer.findViewById(R.id.close_button_hs).performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void directionsAskFirstThenOpenTheRouteFromTheUserToTheHospital() throws Exception {
        HospitalDetailsActivity activity = open("501");
        // The directions control first shows a confirmation dialog. Only its OK button starts the
        // route, and that button also closes the dialog.
        activity.findViewById(R.id.layoutDirection).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btnOk).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // saddr is the user's point from signIn and daddr is the hospital's point from the
        // fixture. Uri equality compares the whole string, so any change in formatting or
        // precision fails here.
        assertEquals(Uri.parse("http://maps.google.com/maps?saddr=12.9716,77.5946&daddr=12.9698,77.75"), maps.getData());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void saveAndUnsaveStoreTheFavouriteForTheUserAndAFailureShowsTheToast() throws Exception {
        HospitalDetailsActivity activity = open("501");
        Button favourite = activity.favouriteButton;
        // The first click saves because isFavourite starts false. The flag turns true only after
        // the server answers, hence the wait.
        favourite.performClick();
        assertTrue(waitFor(() -> activity.isFavourite));
        assertEquals(activity.getString(R.string.favrateSaved), favourite.getText().toString());
        // The last entry of userFavourites is the record just added.
        JsonObject saved = stored("userFavourites").get(stored("userFavourites").size() - 1).getAsJsonObject();
        assertEquals("u7", saved.get("userId").getAsString());
        assertEquals("501", saved.get("favId").getAsString());
        // A fresh details screen for the same hospital reads the saved favourite back from the
        // server.
        assertTrue(open("501").isFavourite);

        // The second click deletes the record. No "u7" anywhere in the collection shows that no
        // favourite is left for this user.
        favourite.performClick();
        assertTrue(waitFor(() -> !activity.isFavourite));
        assertEquals(activity.getString(R.string.favrate), favourite.getText().toString());
        assertFalse(stored("userFavourites").toString().contains("\"u7\""));

        // With the flag forced true and no stored record, the next click takes the delete path for
        // a record the server does not hold. The failure toast shows once the progress dialog
        // closes, and the flag stays true.
        activity.isFavourite = true;
        favourite.performClick();
        assertTrue(waitFor(() -> !activity.progressDialog.isShowing()));
        assertEquals(" Hospital " + activity.getString(R.string.favAddedFailureHospitalDeleting), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFavourite);
    }

    @Test
    public void theRatingFormNamesTheFirstMissingAnswerThenOpensThePrescriptionStep() throws Exception {
        HospitalDetailsActivity details = open("501");
        // The rate control starts the rating form, built here from the intent the details screen
        // started.
        details.findViewById(R.id.rate).performClick();
        RateTheHospitalActivity form = Robolectric.buildActivity(RateTheHospitalActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Lakeview General Hospital", ((TextView) form.findViewById(R.id.profileName)).getText().toString());
        View next = form.findViewById(R.id.next_button);

        // Each press of next names the first question still unanswered. Here that is fees, then
        // wait time, then, once the middle rows are filled, the recommendation.
        next.performClick();
        assertEquals(form.getString(R.string.msgRateFeeBlanck), ShadowToast.getTextOfLatestToast());
        // Fee button three both labels the row Moderate and later sends fees as "3". The button's
        // number is the value passed on.
        form.findViewById(R.id.feeBtnThree).performClick();
        assertEquals("Moderate", ((TextView) form.findViewById(R.id.fees)).getText().toString());
        next.performClick();
        assertEquals(form.getString(R.string.msgRateWaitTimeBlanck), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.WaitBtnFour).performClick();
        form.findViewById(R.id.AttitudeBtnFive).performClick();
        form.findViewById(R.id.SatisfactionBtnTwo).performClick();
        next.performClick();
        assertEquals(form.getString(R.string.msgRateRecommendBlanck), ShadowToast.getTextOfLatestToast());

        // The maybe choice is sent as the recommend value MAY-BE.
        form.findViewById(R.id.maybe_rb).performClick();
        next.performClick();
        // Every answer travels to the upload step as a string extra: fees 3, wait time 4, attitude
        // 5, and overall 2 from SatisfactionBtnTwo.
        Intent upload = shadowOf(form).getNextStartedActivity();
        assertEquals(UploadHospitalPrescription.class.getName(), upload.getComponent().getClassName());
        assertEquals("3", upload.getStringExtra("fees"));
        assertEquals("4", upload.getStringExtra("waittime"));
        assertEquals("5", upload.getStringExtra("attitude"));
        assertEquals("2", upload.getStringExtra("overall"));
        assertEquals("MAY-BE", upload.getStringExtra("recommend"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePrescriptionIsShownAndSentWithTheRatingWhichTheServerStores() throws Exception {
        // The upload step starts directly with the extras the rating form would send. The hospital
        // id again comes from AppPreferences.
        AppPreferences.putString("hospital_id", "501");
        Intent rating = new Intent().putExtra("fees", "3").putExtra("waittime", "4").putExtra("attitude", "5")
                .putExtra("overall", "2").putExtra("recommend", "YES").putExtra("details", "Clean and quick");
        UploadHospitalPrescription upload = Robolectric.buildActivity(UploadHospitalPrescription.class, rating).setup().get();

        // A gallery pick that is no readable picture shows the format error.
        upload.findViewById(R.id.takePicLayout).performClick();
        // The chooser dialog offers gallery and camera. Gallery starts an ACTION_PICK for a
        // result.
        upload.dialog.findViewById(R.id.textGallery).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/none/1")));
        assertTrue(waitFor(() -> upload.errorText.getVisibility() == View.VISIBLE));
        assertEquals(upload.getString(R.string.errorMesg_PrecriptionFormat), upload.errorText.getText().toString());

        // A ruled prescription: a one-pixel line on every fourth row.
        BufferedImage ruled = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        // Rows where y % 4 == 0 are black and the rest white, which gives 900 / 4 = 225 black
        // lines, each one pixel high.
        for (int y = 0; y < 900; y++) {
            for (int x = 0; x < 1200; x++) {
                ruled.setRGB(x, y, y % 4 == 0 ? 0 : 0xffffff);
            }
        }
        // The camera result arrives with null data, so the capture is read from temp.jpg in
        // external storage. That is why the file must be written before the result is delivered.
        ImageIO.write(ruled, "jpg", new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        upload.findViewById(R.id.takePicLayout).performClick();
        upload.dialog.findViewById(R.id.textTakePhoto).performClick();
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> upload.prescriptionLayout.getVisibility() == View.VISIBLE));
        // The stored bitmap is half size in each dimension: 1200 x 900 becomes 600 x 450. Lines
        // four rows apart therefore end up two rows apart.
        assertEquals(600, upload.prescriptionBitmap.getWidth());
        assertEquals(450, upload.prescriptionBitmap.getHeight());
        // The picture keeps the lines: each of the 225 is dark down its middle, with light between them.
        int lines = 0;
        boolean dark = false;
        // The loop samples the middle column and counts each change from light to dark. Dark means
        // a red value under 160, which tolerates the grey from scaling and JPEG compression. 225
        // such edges means no lines merged and none vanished.
        for (int y = 0; y < 450; y++) {
            boolean wasDark = dark;
            dark = Color.red(upload.prescriptionBitmap.getPixel(300, y)) < 160;
            lines += dark && !wasDark ? 1 : 0;
        }
        assertEquals(225, lines);
        // A picture that loads also closes the chooser dialog.
        assertFalse(upload.dialog.isShowing());

        // Submit finishes the screen at once and the upload completes afterwards, so the server
        // check has to wait.
        upload.findViewById(R.id.submit_button_prescription).performClick();
        assertTrue(upload.isFinishing());
        // The collection ends with two entries and the new rating at index 1, so the fixture
        // already holds one rating before this test runs.
        assertTrue(waitFor(() -> stored("hospitalRatings").size() == 2));
        JsonObject stored = stored("hospitalRatings").get(1).getAsJsonObject();
        assertEquals("501", stored.get("hospitalId").getAsString());
        assertEquals("u7", stored.get("userId").getAsString());
        assertEquals("2", stored.get("overall").getAsString());
        assertEquals("YES", stored.get("recommend").getAsString());
        // The prescription is sent as a non-empty string inside the same rating record.
        assertFalse(stored.get("prescription").getAsString().isEmpty());
        // Submitting also starts PushService.
        assertTrue(waitFor(() -> shadowOf(upload.getApplication()).peekNextStartedService() != null));
        assertEquals(PushService.class.getName(), shadowOf(upload.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
