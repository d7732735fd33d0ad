/*
 * Builds a medical-record upload from a form. Each of two picture slots opens a camera, gallery or
 * cancel dialog, and the chosen picture returns through onActivityResult to a load task. The date
 * comes from a date picker, the city from a search whose results appear in searchList, and the
 * doctor and hospital from two text fields with their own watchers. onSaveReport checks the date
 * and names, fills requestBody from these fields and starts ReportUploadTask when a network is
 * available.
 */
package com.galnotix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.adapters.CitySearchAdapter;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a medical record: up to two pictures from the camera or the gallery, the report's date, the
 * city (found by a search) and the doctor or hospital; saving uploads it and reopens the records
 * screen.
 */
public class UploadMedicalReportActivity extends Activity {

    EasyTracker tracker;
    ProgressDialog progressDialog;
    /** The camera / gallery / cancel choice of a picture slot. */
    Dialog reportDialog;

    /** The slot (1 or 2) the camera's or gallery's picture goes to. */
    int pictureSlot;
    Bitmap firstBitmap;
    Bitmap secondBitmap;
    /**
     * Index 0 is sent as imageFirst and index 1 as imageSecond; a null entry is sent as "".
     */
    String[] encodedImages = new String[2];
    View firstImageLayout;
    View secondImageLayout;
    ImageView firstImageView;
    ImageView secondImageView;
    View saveButton;
    View hintText;

    int year;
    int month;
    int day;
    /**
     * Null until a date is chosen; onSaveReport will not send without it.
     */
    String reportDate;
    TextView dateLabel;
    View dateHint;

    String cityQuery;
    ArrayList<SearchInfo> cityList = new ArrayList<SearchInfo>();
    boolean cityListShown = false;
    /**
     * Only when true is the chosen city text sent; otherwise the city goes out as "".
     */
    boolean searchSelected = false;
    ListView searchList;
    /** The rest of the form, hidden while the city results show. */
    View noResultsView;
    TextView selectedSearchText;
    EditText doctorNameEdit;
    EditText hospitalNameEdit;
    View searchHint;

    JSONObject requestBody;
    String startTime;
    String endTime;
    String uiStartTime;
    String uiEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.upload_medical_report_layout);
        tracker = EasyTracker.getInstance(this);

        firstImageLayout = findViewById(R.id.layoutFirstImage);
        secondImageLayout = findViewById(R.id.layoutSecondImage);
        firstImageView = (ImageView) findViewById(R.id.imgFirstMedicalRecord);
        secondImageView = (ImageView) findViewById(R.id.imgSecondMedicalRecord);
        saveButton = findViewById(R.id.btnSave);
        hintText = findViewById(R.id.upload_prescription_helptext_one);
        dateLabel = (TextView) findViewById(R.id.txtReportDate);
        dateHint = findViewById(R.id.txtDateErrorMessage);
        searchList = (ListView) findViewById(R.id.cityListView);
        noResultsView = findViewById(R.id.reportLayout);
        selectedSearchText = (TextView) findViewById(R.id.txtCity);
        doctorNameEdit = (EditText) findViewById(R.id.edtDocName);
        hospitalNameEdit = (EditText) findViewById(R.id.edtHosName);
        searchHint = findViewById(R.id.txtErrorMesg);

        EditText cityEdit = (EditText) findViewById(R.id.edtCityName);
        // The city field has its own watcher class. The doctor and hospital fields each get their
        // own ReportSearchTextWatcher, bound to that field.
        cityEdit.addTextChangedListener(new CitySearchTextWatcher(this, cityEdit));
        searchList.setOnItemClickListener(new ReportSearchResultClickListener(this));
        doctorNameEdit.addTextChangedListener(new ReportSearchTextWatcher(this, doctorNameEdit));
        hospitalNameEdit.addTextChangedListener(new ReportSearchTextWatcher(this, hospitalNameEdit));
        dateLabel.setOnFocusChangeListener(new SoftInputFocusListener(this));
    }

    /** The city results of a search, under the city field. */
    static void showCityList(UploadMedicalReportActivity activity, ArrayList<SearchInfo> cities) {
        // Builds a new adapter over the list passed in on each call, so every search replaces the
        // results shown.
        activity.searchList.setAdapter(new CitySearchAdapter(activity, R.layout.search_list_item, cities));
    }

    /** After a city is chosen: the keyboard goes, so that the rest of the form shows. */
    final void refreshView() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void onFirstPicture(View view) {
        showPictureDialog(1);
    }

    public void onSecondPicture(View view) {
        showPictureDialog(2);
    }

    private void showPictureDialog(int slot) {
        // Stored before the dialog opens, because the result comes back only with request code 1
        // or 2 and carries no slot. Opening the other slot afterwards overwrites it.
        pictureSlot = slot;
        reportDialog = new Dialog(this);
        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reportDialog.setContentView(R.layout.image_selector_layout);
        reportDialog.setOnCancelListener(new ReportDialogCancelListener(this));
        reportDialog.findViewById(R.id.textTakePhoto).setOnClickListener(new CameraCaptureClickListener(this, null));
        reportDialog.findViewById(R.id.textGallery).setOnClickListener(new GalleryPickClickListener(this));
        reportDialog.findViewById(R.id.imgClose).setOnClickListener(new DialogCloseClickListener(this));
        reportDialog.findViewById(R.id.textCancel).setOnClickListener(new ReportDialogDismissClickListener(this, reportDialog));
        reportDialog.show();
    }

    /** The camera's picture (temp.jpg, request 1) or the gallery's (2), turned upright and scaled into the slot. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so a camera result (1) needs no data, while a gallery result
        // (2) needs data and a URI. For example, request 2 with null data is skipped, but request
        // 1 with null data goes on.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2 && data != null && data.getData() != null)) {
            String path = requestCode == 1 ? new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath()
                    : UploadPrescriptionActivity.imagePath(this, data.getData());
            int rotation = 0;
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // Only 90, 180 and 270 turn the picture; every other value, and any read failure
                // caught below, leaves 0.
                rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same 600 by 600 target as the hospital prescription screen.
            new ReportImageLoadTask(this, path, rotation, 600, 600).execute();
        }
    }

    public void onReportDate(View view) {
        Calendar today = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH is zero-based (January is 0), which is the form
        // DatePickerDialog takes.
        new DatePickerDialog(this, new ReportDateSetListener(this), today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Uploads the record once it has its date and a doctor or hospital. */
    public void onSaveReport(View view) {
        String doctorName = doctorNameEdit.getText().toString().trim();
        String hospitalName = hospitalNameEdit.getText().toString().trim();
        // The date check comes first, so a form missing both the date and the names shows only the
        // date hint.
        if (reportDate == null) {
            dateHint.setVisibility(View.VISIBLE);
            return;
        }
        // Either name is enough. Both trimmed to empty, for example two fields holding only
        // spaces, shows the search hint instead.
        if (doctorName.length() == 0 && hospitalName.length() == 0) {
            searchHint.setVisibility(View.VISIBLE);
            return;
        }
        try {
            requestBody = new JSONObject();
            requestBody.put("user_id", AppPreferences.getString("user_id", "0"));
            requestBody.put("doctorName", doctorName);
            requestBody.put("hospitalName", hospitalName);
            // The city is sent only after a search result was chosen; typed text alone is not
            // sent.
            requestBody.put("city", searchSelected ? selectedSearchText.getText().toString() : "");
            requestBody.put("reportDate", reportDate);
            requestBody.put("imageFirst", encodedImages[0] == null ? "" : encodedImages[0]);
            requestBody.put("imageSecond", encodedImages[1] == null ? "" : encodedImages[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requestBody is built even when offline; in that case the toast reports the missing
        // network and nothing is sent.
        if (AppUtils.isNetworkAvailable(this)) {
            new ReportUploadTask(this).execute();
        } else {
            Toast.makeText(this, AppUtils.formatMessage(this, getString(R.string.notWorkNotAvailable)), Toast.LENGTH_LONG).show();
        }
    }
}
