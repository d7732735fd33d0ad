/*
 * A form for suggesting a doctor or hospital. onCreate wires the city list, the locality spinner
 * and two name fields whose autocomplete adapters are tied to the city field. It also sets up the
 * location and back controls and a terms of use link, then starts CityListLoadTask. An attached
 * photo is scaled and encoded into suggestionExtra in onActivityResult. onSubmitSuggestion checks
 * that a name is given, packs the chosen locality into suggestionDetails and starts
 * SubmitSuggestionTask with the form values.
 */
package com.galnotix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.adapters.DoctorHospitalAutoCompleteAdapter;
import com.galnotix.adapters.SearchFooterAdapter;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suggesting a doctor or hospital: the city from a list, its locality, the doctor's or hospital's
 * name (with names the server knows offered while typing) and the user's phone or email.
 */
public class SuggestDoctorHospitalActivity extends Activity {

    /**
     * Set to the newest screen in onCreate and never cleared here, so it points to the last screen
     * created.
     */
    private static SuggestDoctorHospitalActivity instance;
    /** Set when the screen is left to update the location. */
    static boolean isUpdateLocation = false;

    EasyTracker tracker;
    ProgressDialog progressDialog;
    /**
     * Kept as the string "true" or "false"; it goes to SubmitSuggestionTask and picks the
     * analytics category in the photo cancel listener.
     */
    String askAFriend = "false";

    ListView cityListView;
    ArrayList<SearchInfo> cityList;
    SearchFooterAdapter cityAdapter;
    EditText selectedCityText;
    String cityId;

    Spinner localitySpinner;
    /**
     * localityList and the spinner's items must stay in the same order, since submit reads
     * localityList at the spinner's selected position.
     */
    ArrayList<SearchInfo> localityList = new ArrayList<SearchInfo>();
    ArrayList<String> localityNames = new ArrayList<String>();
    ArrayAdapter<String> localityAdapter;

    AutoCompleteTextView doctorNameEdit;
    AutoCompleteTextView hospitalNameEdit;
    /**
     * Empty strings by default and after resetForm; they are sent as they are with the suggestion.
     */
    String doctorId = "";
    String doctorName = "";
    String hospitalId = "";
    String hospitalName = "";
    View searchHintView;
    EditText contactEdit;
    EditText smsCodeEdit;
    Dialog photoDialog;

    /** The chosen locality's details, sent with the suggestion. */
    JSONObject suggestionDetails = new JSONObject();
    /** The suggestion's photo, when one is added. */
    String suggestionExtra = "";

    String startTime;
    String requestTime;
    String parseTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.suggestion_layout);
        instance = this;
        tracker = EasyTracker.getInstance(this);

        cityListView = (ListView) findViewById(R.id.cityListView);
        selectedCityText = (EditText) findViewById(R.id.txtCity);
        localitySpinner = (Spinner) findViewById(R.id.searchLocality);
        doctorNameEdit = (AutoCompleteTextView) findViewById(R.id.edtDocName);
        hospitalNameEdit = (AutoCompleteTextView) findViewById(R.id.edtHosName);
        searchHintView = findViewById(R.id.txtErrorMesg);
        contactEdit = (EditText) findViewById(R.id.edtEmail);
        smsCodeEdit = (EditText) findViewById(R.id.edtOTP);
        ((TextView) findViewById(R.id.tv_location)).setText(AppPreferences.getString("current_user_location", ""));

        cityListView.setOnItemClickListener(new CitySelectListener(this));
        // Each adapter gets the city field and a type string, DOCTOR or HOSPITAL, and its own
        // select listener.
        DoctorHospitalAutoCompleteAdapter doctors = new DoctorHospitalAutoCompleteAdapter(this, R.layout.auto_search, selectedCityText, "DOCTOR");
        doctorNameEdit.setAdapter(doctors);
        doctorNameEdit.setOnItemClickListener(new DoctorSelectListener(this, doctors));
        doctorNameEdit.addTextChangedListener(new SuggestSearchTextWatcher(this, doctorNameEdit));
        DoctorHospitalAutoCompleteAdapter hospitals = new DoctorHospitalAutoCompleteAdapter(this, R.layout.auto_search, selectedCityText, "HOSPITAL");
        hospitalNameEdit.setAdapter(hospitals);
        hospitalNameEdit.setOnItemClickListener(new HospitalSelectListener(this, hospitals));
        hospitalNameEdit.addTextChangedListener(new SuggestSearchTextWatcher(this, hospitalNameEdit));
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new SuggestUpdateLocationClickListener(this));

        String terms = getString(R.string.suggest_agreeCondition);
        String link = getString(R.string.terms_of_use);
        SpannableString termsText = new SpannableString(terms);
        // The span covers the first occurrence of the terms of use text inside the agreement
        // sentence; that text must appear there, since indexOf would give -1 and setSpan rejects
        // such a range.
        termsText.setSpan(new SuggestTermsOfUseSpan(this), terms.indexOf(link), terms.indexOf(link) + link.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsView = (TextView) findViewById(R.id.term_of_use);
        termsView.setText(termsText);
        // Without LinkMovementMethod the TextView would not pass taps to the span.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());

        new CityListLoadTask(this).execute();
    }

    /** Clears the doctor and hospital chosen so far. */
    final void resetForm() {
        doctorId = "";
        doctorName = "";
        hospitalId = "";
        hospitalName = "";
        doctorNameEdit.setText("");
        hospitalNameEdit.setText("");
    }

    final void closeSuggestion() {
        finish();
    }

    /** A phone number: digits, with an optional leading +. */
    final boolean isPhoneNumber(String contact) {
        // matches needs the whole string to fit, 10 to 13 digits after an optional plus, so
        // "+919876543210" passes while "98765" or "98-7654-3210" fail.
        return contact.matches("\\+?[0-9]{10,13}");
    }

    final void showMessageDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).setCancelable(false).create();
        dialog.show();
        // getButton only returns the button once the dialog is shown, so the listener is set after
        // show; replacing it means the tap runs ThanksDialogClickListener instead of the builder's
        // plain dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ThanksDialogClickListener(this, dialog));
    }

    /** The photo control: the add photo dialog, camera or gallery. */
    public void onAddPhoto(View view) {
        photoDialog = new Dialog(this);
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setContentView(R.layout.image_selector_layout);
        // Backing out of the dialog goes to its own cancel listener, while the Cancel text and the
        // close icon share one listener.
        photoDialog.setOnCancelListener(new SuggestPhotoCancelListener(this));
        photoDialog.findViewById(R.id.textTakePhoto).setOnClickListener(new CameraCaptureClickListener(this, null));
        photoDialog.findViewById(R.id.textGallery).setOnClickListener(new GalleryPickClickListener(this));
        photoDialog.findViewById(R.id.textCancel).setOnClickListener(new SuggestCancelPhotoClickListener(this));
        photoDialog.findViewById(R.id.imgClose).setOnClickListener(new SuggestCancelPhotoClickListener(this));
        photoDialog.show();
    }

    /** The camera's photo (temp.jpg, request 1) or the gallery's (2), scaled down and encoded to go with the suggestion. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, another request code, or a gallery reply without a uri
        // leaves path null, and the screen stays as it was.
        String path = resultCode != RESULT_OK ? null : requestCode == 1 ? new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath()
                : requestCode == 2 && data != null && data.getData() != null ? UploadPrescriptionActivity.imagePath(this, data.getData()) : null;
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first decode only reads the image size into options; no bitmap is made.
        BitmapFactory.decodeFile(path, options);
        // inSampleSize shrinks both sides by its value, so 4 would turn a 2000 by 2000 photo into
        // 500 by 500 while decoding; the value comes from AppUtils with 500 by 500 as the target.
        options.inSampleSize = AppUtils.calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded leaves suggestionExtra, the preview and the dialog as they
        // were.
        if (photo != null) {
            suggestionExtra = AppUtils.encodeBitmap(photo);
            ((ImageView) findViewById(R.id.imgSuggetion)).setImageBitmap(photo);
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
        }
    }

    /** Sends the suggestion once it names a doctor or a hospital. */
    public void onSubmitSuggestion(View view) {
        // If both names are empty after trimming, the submit stops and the hint shows; either name
        // alone is enough.
        if (doctorNameEdit.getText().toString().trim().length() == 0 && hospitalNameEdit.getText().toString().trim().length() == 0) {
            searchHintView.setVisibility(View.VISIBLE);
            return;
        }
        // With no localities loaded the locality is null, and "0" is sent as its id.
        SearchInfo locality = localityList.isEmpty() ? null : localityList.get(localitySpinner.getSelectedItemPosition());
        try {
            // Rebuilt on each submit, so the details of a locality chosen earlier do not linger;
            // with no locality it stays an empty object.
            suggestionDetails = new JSONObject();
            if (locality != null) {
                suggestionDetails.put("locality", locality.getSearchName());
                suggestionDetails.put("lat", locality.getLatitude());
                suggestionDetails.put("lon", locality.getLongitude());
                suggestionDetails.put("address", locality.getLocalityAddress());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppUtils.isNetworkAvailable(this)) {
            // The task parameters are positional: contact, city id, locality id, doctor name,
            // hospital name, doctor id, hospital id, askAFriend and the SMS code, and the task
            // must read them in this order.
            new SubmitSuggestionTask(this).execute(contactEdit.getText().toString().trim(), cityId,
                    locality == null ? "0" : locality.getSearchId(), doctorNameEdit.getText().toString().trim(),
                    hospitalNameEdit.getText().toString().trim(), doctorId, hospitalId, askAFriend,
                    smsCodeEdit.getText().toString().trim());
        } else {
            Toast.makeText(this, AppUtils.formatMessage(this, getString(R.string.notWorkNotAvailable)), Toast.LENGTH_LONG).show();
        }
    }

    /** The code of the verification SMS, into the code field of the screen that is showing. */
    public void onSmsCodeReceived(String code) {
        // The code goes to instance, the last screen created, rather than to this object; nothing
        // happens when no screen has been created yet.
        if (instance != null) {
            instance.smsCodeEdit.setText(code);
        }
    }

    final void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }

    public static SuggestDoctorHospitalActivity getInstance() {
        return instance;
    }
}
