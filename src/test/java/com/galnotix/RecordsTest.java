/*
 * Covers three screens that talk to the test server: the medical records list with its picture
 * viewer, downloads and deletes; the upload screen with camera, gallery, date picker and city
 * search; and the doctor or hospital suggestion form with city, locality and name lookups. Records
 * and suggestions live as JSON arrays on the server object, so tests either seed them directly or
 * read the last element after an action to check what the app sent. Network work finishes off the
 * test thread, so each step waits with waitFor on a visible result such as a row count, a toast or
 * a closed progress dialog. Failure paths point ApiClient's base URL at port 1 on the loopback
 * address, which refuses connections, and always put the old URL back.
 */
package com.galnotix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.adapters.DoctorHospitalAutoCompleteAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {

    @Before
    public void storageMounted() {
        // External storage is mounted before each test; the failed-download test unmounts it part
        // way through.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Sets the user whose records the screen loads, then waits until the load has both closed the
     * progress dialog and produced exactly the expected number of rows.
     */
    private static MedicalReportsActivity recordsOf(String userId, int rows) throws Exception {
        AppPreferences.putString("user_id", userId);
        MedicalReportsActivity activity = Robolectric.buildActivity(MedicalReportsActivity.class).setup().get();
        // Checking the dialog as well as the count keeps a test from acting while a load is still
        // in flight.
        assertTrue(waitFor(() -> !activity.progressDialog.isShowing() && activity.recordListView.getCount() == rows));
        return activity;
    }

    private static View row(MedicalReportsActivity activity, int position) {
        ListView list = activity.recordListView;
        // A fresh row view is built from the adapter with no recycled view, so its click handlers
        // act on this position's record.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JsonObject storedRecord(String userId, String id, String doctorName, String date) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("user_id", userId);
        record.addProperty("doctorName", doctorName);
        record.addProperty("reportDate", date);
        record.add("pictures", new JsonArray());
        return record;
    }

    /**
     * Linear search of the server's records by id; returns null when none has that id.
     */
    private static JsonObject storedRecord(String id) {
        for (JsonElement record : server.get("medicalRecords").getAsJsonArray()) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private static int storedRecordsOf(String userId) {
        int count = 0;
        for (JsonElement record : server.get("medicalRecords").getAsJsonArray()) {
            // Adds one per record belonging to the user, so deletes are checked on the server side
            // as well as in the list.
            count += record.getAsJsonObject().get("user_id").getAsString().equals(userId) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void recordsAreListedNewestFirstWithBackDrawerAndLocation() throws Exception {
        // User "0" is seeded with two records; 2024-5-2 is newer than 2024-3-12, so it must appear
        // as row 0.
        MedicalReportsActivity activity = recordsOf("0", 2);
        View first = row(activity, 0);
        assertEquals("Lakeview General Hospital", text(first, R.id.txtDoctorName));
        assertEquals("2024-5-2", text(first, R.id.txtCreatedDate));
        assertEquals("Dr. Asha Rao", text(row(activity, 1), R.id.txtDoctorName));
        assertEquals(View.GONE, activity.noRecordView.getVisibility());

        // The drawer's listener is read by reflection so the activity's own open callback can run
        // without a drag or animation.
        java.lang.reflect.Field drawerListener = DrawerLayout.class.getDeclaredField("mListener");
        drawerListener.setAccessible(true);
        ((DrawerLayout.DrawerListener) drawerListener.get(activity.drawerLayout)).onDrawerOpened(activity.drawerLayout);
        assertTrue(activity.drawerOpen);
        activity.findViewById(R.id.layoutLocation).performClick();
        assertEquals(LocationUpdateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The click sets a static flag on the activity class as well as opening the location
        // screen.
        assertTrue(MedicalReportsActivity.updateLocationRequested);
        activity.findViewById(R.id.plus).performClick();
        assertEquals(UploadMedicalReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());

        AppPreferences.putString("user_id", "0");
        // A second screen whose loading dialog is cancelled before the reply arrives must finish
        // itself.
        MedicalReportsActivity loading = Robolectric.buildActivity(MedicalReportsActivity.class).setup().get();
        loading.progressDialog.cancel();
        assertTrue(waitFor(loading::isFinishing));
    }

    @Test
    public void aRecordsPicturesAreViewedOneOfTwo() throws Exception {
        MedicalReportsActivity activity = recordsOf("0", 2);
        row(activity, 1).findViewById(R.id.imgRecords).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof RecordImageDialog);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.myviewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Position 1 is instantiated directly; its page's second child holds the counter text, "2
        // of 2" for the second of two pictures.
        ViewGroup page = (ViewGroup) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals("2 of 2", ((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).getText().toString());

        // The count label of the one-picture record opens the same viewer with a single page.
        row(activity, 0).findViewById(R.id.txtCount).performClick();
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.myviewpager)).getAdapter().getCount());
    }

    @Test
    public void aDownloadIsWrittenOnceThenReportedAsDownloadedAlready() throws Exception {
        MedicalReportsActivity activity = recordsOf("0", 2);
        // The saved name is "Med_" plus the row's name and date, with a png extension, under the
        // MedRecords folder.
        File file = new File(Environment.getExternalStorageDirectory(), "MedRecords/Med_Lakeview General Hospital_2024-5-2.png");

        // Without the storage permission it is asked for; the download starts once it is granted.
        row(activity, 0).findViewById(R.id.imgDownload).performClick();
        assertFalse(file.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric shows no permission prompt, so the grant is made on the shadow app and the
        // result callback is called by hand.
        activity.onRequestPermissionsResult(1000, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(activity.getString(R.string.reportDownloadInto) + " " + file, ShadowToast.getTextOfLatestToast());
        JsonObject stored = storedRecord("2");
        // The file's bytes must equal the record's first stored picture after Base64 decoding.
        assertArrayEquals(Base64.getDecoder().decode(stored.getAsJsonArray("pictures").get(0).getAsString()),
                Files.readAllBytes(file.toPath()));

        // The file now exists, so a second click only reports the folder, with a trailing slash,
        // and writes nothing.
        row(activity, 0).findViewById(R.id.imgDownload).performClick();
        assertEquals(activity.getString(R.string.reportDownloadedAlready) + " " + Environment.getExternalStorageDirectory().getPath()
                + "/MedRecords/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTwoPictureRecordDownloadsBothPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MedicalReportsActivity activity = recordsOf("0", 2);
        File folder = new File(Environment.getExternalStorageDirectory(), "MedRecords");
        JsonArray pictures = storedRecord("1").getAsJsonArray("pictures");

        row(activity, 1).findViewById(R.id.imgDownload).performClick();
        // One toast per picture: two toasts mean both files were written, the second with a "_2"
        // suffix.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertArrayEquals(Base64.getDecoder().decode(pictures.get(0).getAsString()),
                Files.readAllBytes(new File(folder, "Med_Dr. Asha Rao_2024-3-12.png").toPath()));
        assertArrayEquals(Base64.getDecoder().decode(pictures.get(1).getAsString()),
                Files.readAllBytes(new File(folder, "Med_Dr. Asha Rao_2024-3-12_2.png").toPath()));

        row(activity, 1).findViewById(R.id.imgDownload).performClick();
        assertEquals(activity.getString(R.string.reportDownloadedAlready) + " " + folder.getPath() + "/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmedDeleteRefreshesTheListAndAFailedOneToasts() throws Exception {
        JsonArray stored = server.get("medicalRecords").getAsJsonArray();
        // Two records for user "41" are seeded straight into the server array so this test deletes
        // nothing another test reads.
        stored.add(storedRecord("41", "4101", "Dr. Kiran Das", "2024-2-1"));
        stored.add(storedRecord("41", "4102", "Dr. Nila Menon", "2024-2-9"));
        MedicalReportsActivity activity = recordsOf("41", 2);

        row(activity, 0).findViewById(R.id.deletMedRecord).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.deleteMedRecord), shadowOf(confirm).getMessage().toString());
        // Cancelling only closes the dialog; the record is left on the server and in the list.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(confirm.isShowing());

        row(activity, 0).findViewById(R.id.deletMedRecord).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Row 0 is the newer record, 4102, so after the delete the older 4101 is the only row and
        // the server holds one record for the user.
        assertTrue(waitFor(() -> activity.recordListView.getCount() == 1 && !activity.progressDialog.isShowing()));
        assertEquals("Dr. Kiran Das", text(row(activity, 0), R.id.txtDoctorName));
        assertEquals(1, storedRecordsOf("41"));

        // The record went from the server meanwhile: the delete fails.
        stored.remove(storedRecord("4101"));
        // Record 4101 was removed from the server array just before this click, so the server
        // rejects the delete.
        row(activity, 0).findViewById(R.id.deletMedRecord).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> activity.getString(R.string.favAddedFailureHospitalDeleting).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.progressDialog.isShowing());

        // The server cannot be reached: the dialog closes and the record stays listed.
        String api = System.getProperty(ApiClient.BASE_URL_SETTING);
        // Port 1 refuses connections, making the request fail at once; the finally block puts the
        // old URL back so later tests reach the server.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        try {
            row(activity, 0).findViewById(R.id.deletMedRecord).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The dialog opens on the click itself, before the failing request returns.
            assertTrue(activity.progressDialog.isShowing());
            assertTrue(waitFor(() -> !activity.progressDialog.isShowing()));
        } finally {
            System.setProperty(ApiClient.BASE_URL_SETTING, api);
        }
        // A delete that never reached the server leaves the list unchanged.
        assertEquals(1, activity.recordListView.getCount());
    }

    @Test
    public void aDownloadThatFailsIsReportedAsFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MedicalReportsActivity activity = recordsOf("0", 2);
        // The storage is not mounted (shared with a computer, say): nothing can be saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        row(activity, 0).findViewById(R.id.imgDownload).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(activity.getString(R.string.reportDownloadFailed), ShadowToast.getTextOfLatestToast());

        // The picture's server cannot be reached.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The task is run directly with an unreachable picture URL to reach the network-failure
        // branch.
        new ImageDownloadTask(activity.adapter).execute("http://127.0.0.1:1/report.png", "7", "12", "a");
        // Two toasts in all: the unmounted failure above and this one.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(activity.getString(R.string.reportDownloadFailed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadedReportIsStoredAndListed() throws Exception {
        // The upload is stored under user "42", checked on the stored record below.
        AppPreferences.putString("user_id", "42");
        UploadMedicalReportActivity activity = Robolectric.buildActivity(UploadMedicalReportActivity.class).setup().get();

        activity.findViewById(R.id.firstPicLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textTakePhoto).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is not run, so the picture is written where the app expects the captured file
        // before the result comes back.
        writePicture(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        // The result carries no data intent; the activity reads the file written above.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> activity.firstImageLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        assertNotNull(activity.encodedImages[0]);

        // Saving with no report date shows the date hint instead of uploading.
        activity.saveButton.performClick();
        assertEquals(View.VISIBLE, activity.dateHint.getVisibility());
        activity.findViewById(R.id.txtReportDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 6 is July and the stored date becomes "2024-7-15", shown
        // as "15 Jul 2024".
        picker.updateDate(2024, 6, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> activity.reportDate != null));
        assertEquals("2024-7-15", activity.reportDate);
        assertEquals(activity.getString(R.string.medicalRecordsReportDate) + "\n15 Jul 2024", activity.dateLabel.getText().toString());
        assertEquals(View.GONE, activity.dateHint.getVisibility());

        ((EditText) activity.findViewById(R.id.edtCityName)).setText("ben");
        assertTrue(waitFor(() -> activity.searchList.getVisibility() == View.VISIBLE));
        assertEquals(1, activity.searchList.getCount());
        shadowOf(activity.searchList).performItemClick(0);
        assertEquals("Bengaluru", activity.selectedSearchText.getText().toString());
        assertEquals(View.GONE, activity.searchList.getVisibility());

        // With a date and city but no doctor or hospital name, saving shows the search hint;
        // typing a name hides it.
        activity.saveButton.performClick();
        assertEquals(View.VISIBLE, activity.searchHint.getVisibility());
        activity.doctorNameEdit.setText("Dr. Priya Nair");
        assertEquals(View.GONE, activity.searchHint.getVisibility());
        activity.saveButton.performClick();
        assertTrue(waitFor(activity::isFinishing));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicalReportsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("UploadMedicalRecord", records.getStringExtra("CALLING_SCREEN"));
        // The newest record is the last in the server array.
        JsonObject stored = server.get("medicalRecords").getAsJsonArray().get(server.get("medicalRecords").getAsJsonArray().size() - 1).getAsJsonObject();
        assertEquals("42", stored.get("user_id").getAsString());
        assertEquals("Bengaluru", stored.get("city").getAsString());
        assertEquals(1, stored.getAsJsonArray("pictures").size());

        // The list screen is started with the upload's intent, whose calling-screen extra makes it
        // show the thank-you toast.
        MedicalReportsActivity list = Robolectric.buildActivity(MedicalReportsActivity.class, records).setup().get();
        assertEquals(activity.getString(R.string.medicalReportThankYou), ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> list.recordListView.getCount() == 1));
        assertEquals("Dr. Priya Nair", text(row(list, 0), R.id.txtDoctorName));
        assertEquals("2024-7-15", text(row(list, 0), R.id.txtCreatedDate));
    }

    @Test
    public void aDatePickedInCalendarModeIsTheReportDate() throws Exception {
        UploadMedicalReportActivity activity = Robolectric.buildActivity(UploadMedicalReportActivity.class).setup().get();
        // Material's date picker, as many devices show it, runs in calendar mode.
        activity.setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        // The theme is set before the click so the date picker dialog is built in calendar mode.
        activity.findViewById(R.id.txtReportDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(DatePicker.MODE_CALENDAR, picker.getDatePicker().getMode());
        // Month 1 is February; 2024 is a leap year, so the 29th is valid and gives "2024-2-29".
        picker.updateDate(2024, 1, 29);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> activity.reportDate != null));
        assertEquals("2024-2-29", activity.reportDate);
        assertEquals(activity.getString(R.string.medicalRecordsReportDate) + "\n29 Feb 2024", activity.dateLabel.getText().toString());
    }

    private static File writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 800 by 600 blank bitmap saved as JPEG at quality 90 gives a real decodable image
            // for the camera and gallery paths.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReportPictureIsPickedFromTheGallery() throws Exception {
        UploadMedicalReportActivity activity = Robolectric.buildActivity(UploadMedicalReportActivity.class).setup().get();
        activity.findViewById(R.id.secondPicLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picture is placed in the app's own files directory and handed back as a file Uri, as
        // a gallery pick would return it.
        File picture = writePicture(new File(activity.getFilesDir(), "report.jpg"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitFor(() -> activity.secondImageLayout.getVisibility() == View.VISIBLE));
        assertNotNull(activity.encodedImages[1]);
    }

    /**
     * Waits for all five cities, finds the named one by position, picks it, and waits until the
     * expected number of localities has loaded.
     */
    private static SuggestDoctorHospitalActivity suggestionIn(String cityName, int localities) throws Exception {
        SuggestDoctorHospitalActivity activity = Robolectric.buildActivity(SuggestDoctorHospitalActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.cityListView.getCount() == 5));
        int position = 0;
        while (!cityName.equals(activity.cityList.get(position).getSearchName())) {
            position++;
        }
        shadowOf(activity.cityListView).performItemClick(position);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feildLayout).getVisibility());
        assertTrue(waitFor(() -> activity.localityNames.size() == localities));
        return activity;
    }

    private static boolean latestDialogTitled(String title) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing title into "null", so the comparison never throws when
        // the dialog has no title.
        return dialog != null && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
    }

    @Test
    public void aSuggestionIsThankedOnceAndItsRepeatRefused() throws Exception {
        SuggestDoctorHospitalActivity activity = suggestionIn("Bengaluru", 7);
        // Position 1 is the first real locality after the "Select locality" entry, stored as
        // locality_id 101, MG Road.
        activity.localitySpinner.setSelection(1);
        DoctorHospitalAutoCompleteAdapter hospitals = (DoctorHospitalAutoCompleteAdapter) activity.hospitalNameEdit.getAdapter();
        hospitals.getFilter().filter("lakeview");
        assertTrue(waitFor(() -> hospitals.getCount() == 1));
        // The listener is called directly with position 0, the single filtered match, which fills
        // the name and hospital id 501.
        activity.hospitalNameEdit.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Lakeview General Hospital", activity.hospitalNameEdit.getText().toString());
        assertEquals("501", activity.hospitalId);
        ((EditText) activity.findViewById(R.id.edtEmail)).setText("9876543210");
        // The SMS code arrives through the static instance, as an incoming message would deliver
        // it, and fills the code field.
        SuggestDoctorHospitalActivity.getInstance().onSmsCodeReceived("482913");
        assertEquals("482913", activity.smsCodeEdit.getText().toString());

        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> latestDialogTitled(activity.getString(R.string.suggestedThankMesg))));
        assertEquals(activity.getString(R.string.suggestedThankMesgDesc),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JsonArray suggestions = server.get("userSuggestions").getAsJsonArray();
        int count = suggestions.size();
        JsonObject stored = suggestions.get(count - 1).getAsJsonObject();
        assertEquals("phone", stored.get("verify_type").getAsString());
        assertEquals("101", stored.get("locality_id").getAsString());
        assertEquals("501", stored.get("hospital_id").getAsString());
        assertEquals("482913", stored.get("sms_code").getAsString());
        // The details field is itself a JSON string, parsed to check the locality name sent.
        assertEquals("MG Road", JsonParser.parseString(stored.get("details").getAsString()).getAsJsonObject().get("locality").getAsString());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        // Confirming the thank-you dialog clears the hospital id as the screen finishes.
        assertEquals("", activity.hospitalId);

        // A fresh screen submits the same hospital again; the server refuses it and stores nothing
        // new.
        SuggestDoctorHospitalActivity again = suggestionIn("Bengaluru", 7);
        again.hospitalNameEdit.setText("Lakeview General Hospital");
        again.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> latestDialogTitled(again.getString(R.string.suggestedThankMesgFail))));
        assertEquals("This doctor or hospital has been suggested already.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(count, server.get("userSuggestions").getAsJsonArray().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenForASuggestionIsSentWithIt() throws Exception {
        SuggestDoctorHospitalActivity activity = suggestionIn("Chennai", 4);
        activity.doctorNameEdit.setText("Dr. Meera Iyer");
        activity.findViewById(R.id.imgSuggetion).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textTakePhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePicture(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The photo is kept as a non-empty string on the activity and sent unchanged as the
        // suggestion's photo field.
        assertFalse(activity.suggestionExtra.isEmpty());

        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> latestDialogTitled(activity.getString(R.string.suggestedThankMesg))));
        JsonArray stored = server.get("userSuggestions").getAsJsonArray();
        assertEquals(activity.suggestionExtra, stored.get(stored.size() - 1).getAsJsonObject().get("photo").getAsString());
    }

    @Test
    public void choosingACityLoadsItsLocalitiesAfterSelectLocality() throws Exception {
        // A city with no localities loads none and shows "No Data Found".
        suggestionIn("Mysuru", 0);
        assertTrue(waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast())));

        SuggestDoctorHospitalActivity activity = suggestionIn("Chennai", 4);
        // Position 0 of the spinner is the "Select locality" entry placed before the loaded names.
        assertEquals("Select locality", activity.localitySpinner.getItemAtPosition(0));
        assertEquals("T. Nagar", activity.localitySpinner.getItemAtPosition(1));
        assertEquals("Chennai", activity.selectedCityText.getText().toString());
        assertEquals(View.GONE, activity.cityListView.getVisibility());

        // a city without localities, chosen next on the same screen, empties the spinner
        int mysuru = 0;
        while (!"Mysuru".equals(activity.cityList.get(mysuru).getSearchName())) {
            mysuru++;
        }
        // Picking a city with no localities after one that had them must empty the spinner rather
        // than keep the old list.
        shadowOf(activity.cityListView).performItemClick(mysuru);
        assertTrue(waitFor(() -> activity.localitySpinner.getCount() == 0));
    }

    @Test
    public void aFilteredCityIsPickedAndAFailedSearchOrSubmitLeavesTheFormUsable() throws Exception {
        SuggestDoctorHospitalActivity activity = Robolectric.buildActivity(SuggestDoctorHospitalActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.cityListView.getCount() == 5));
        // A single match stays shown above the hidden footer row and can be picked.
        activity.cityAdapter.filter("ben");
        // One match plus the hidden footer row gives two items.
        assertEquals(2, activity.cityListView.getCount());
        View city = activity.cityListView.getAdapter().getView(0, null, activity.cityListView);
        assertEquals(View.VISIBLE, city.findViewById(R.id.searchitemid).getVisibility());
        assertEquals("Bengaluru", text(city, R.id.searchitemid));
        shadowOf(activity.cityListView).performItemClick(0);
        assertEquals("Bengaluru", activity.selectedCityText.getText().toString());
        assertTrue(waitFor(() -> activity.localityNames.size() == 7));

        // With the server out of reach the search completes with no suggestions, and a later one works.
        String url = System.getProperty(ApiClient.BASE_URL_SETTING);
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        DoctorHospitalAutoCompleteAdapter hospitals = (DoctorHospitalAutoCompleteAdapter) activity.hospitalNameEdit.getAdapter();
        // Starts at -1 so a callback reporting zero results can be told apart from no callback
        // yet.
        AtomicInteger found = new AtomicInteger(-1);
        // The filter's listener receives the result count once filtering finishes, even when the
        // request fails.
        hospitals.getFilter().filter("lakeview", found::set);
        assertTrue(waitFor(() -> found.get() == 0));
        assertEquals(0, hospitals.getCount());
        System.setProperty(ApiClient.BASE_URL_SETTING, url);
        hospitals.getFilter().filter("lakeview");
        // With the URL restored the same search finds the hospital, so a failed search leaves the
        // adapter usable.
        assertTrue(waitFor(() -> hospitals.getCount() == 1));

        // A submission that gets no reply closes its progress dialog.
        activity.hospitalNameEdit.setText("Lakeview General Hospital");
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        activity.findViewById(R.id.submitButton).performClick();
        // The progress dialog opens on the click, before the unreachable server fails the request.
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(waitFor(() -> !activity.progressDialog.isShowing()));
        System.setProperty(ApiClient.BASE_URL_SETTING, url);
        // No thank-you dialog appears for a submission that got no reply.
        assertFalse(latestDialogTitled(activity.getString(R.string.suggestedThankMesg)));
    }
}
