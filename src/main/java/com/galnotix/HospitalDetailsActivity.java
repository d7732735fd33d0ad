/*
 * Loads one hospital's details from the server and builds the screen from the reply. onCreate
 * reads hospital_id and user_id from AppPreferences, shows a cancellable progress dialog and sends
 * the details request with this activity as both listeners. onResponse then fills the name, the
 * favourite button, the picture pager and one card per doctor. The hospitals and pictures lists
 * filled there are shared with HospitalImageDialog, the pager adapter and the map and rate
 * actions, so those actions depend on the reply having arrived. Once the progress dialog is
 * cancelled, both reply callbacks return without touching the views.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.DoctorDetailInfo;
import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hospital screen: the hospital in pref hospital_id with its pictures and doctors, directions,
 * save / unsave and the way to rate it.
 */
public class HospitalDetailsActivity extends Activity implements Response.Listener<String>, Response.ErrorListener {

    /**
     * The last created screen, returned by getInstance; each onCreate overwrites it.
     */
    private static HospitalDetailsActivity instance;

    /**
     * Read by the map dialog listeners to send their analytics events.
     */
    EasyTracker tracker;
    ProgressDialog progressDialog;
    DialogInterface.OnCancelListener progressCancelListener;
    /**
     * Set by HospitalDetailsCancelListener; once true, both reply callbacks return at once.
     */
    boolean isCancelled = false;
    /**
     * Taken from the reply; decides whether a favourite click runs the remove task or the add
     * task.
     */
    boolean isFavourite = false;
    Button favouriteButton;
    ScrollView scrollView;
    ViewPager imagePager;
    TextView hospitalNameText;
    LinearLayout doctorsLayout;
    String hospitalId;
    String hospitalName = "";
    /** The loaded hospital, at position 0. */
    ArrayList<HospitalInfo> hospitals = new ArrayList<HospitalInfo>();
    ArrayList<DoctorDetailInfo> doctors = new ArrayList<DoctorDetailInfo>();
    /**
     * Non-null image addresses in the order main, emergency, left, right; index 0 is what the rate
     * screen receives.
     */
    ArrayList<String> pictures = new ArrayList<String>();
    String requestStartTime;
    String requestEndTime;
    String processTime;
    String totalTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hospitaldetails);
        instance = this;
        ApiClient.init(this);
        tracker = EasyTracker.getInstance(this);
        hospitalNameText = (TextView) findViewById(R.id.hospitalname);
        favouriteButton = (Button) findViewById(R.id.favrate);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        imagePager = (ViewPager) findViewById(R.id.myImgSlider);
        doctorsLayout = (LinearLayout) findViewById(R.id.associateDoctorLayout);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollTopOnLayoutListener(this));

        // The id comes from shared preferences, not from the intent, so the caller must store it
        // before starting this screen.
        hospitalId = AppPreferences.getString("hospital_id", "");
        progressCancelListener = new HospitalDetailsCancelListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(progressCancelListener);
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        // Shown before the request goes out, so the reply callbacks always have a dialog to
        // dismiss; cancelling it runs HospitalDetailsCancelListener.
        progressDialog.show();
        // The activity itself is both the success and the error listener for this request.
        ApiClient.getHospitalDetails(this, this, hospitalId, AppPreferences.getString("user_id", "0"));
        new PushConnectTask(this).execute(hospitalId, AppPreferences.getString("user_id", "0"));
    }

    /** The hospital details reply: name, pictures, doctors and whether the user saved it. */
    @Override
    public void onResponse(String response) {
        if (isCancelled) {
            return;
        }
        // Dismissed before parsing, so a reply that fails the status check or the JSON parse still
        // clears the loader.
        progressDialog.dismiss();
        try {
            JSONObject reply = new JSONObject(response);
            // Any status other than Success, in any letter case, shows the error toast and leaves
            // the screen empty.
            if (!reply.getString("status").equalsIgnoreCase("Success")) {
                Toast.makeText(this, getString(R.string.errorMesg_CityCancel), Toast.LENGTH_LONG).show();
                return;
            }
            Gson gson = new Gson();
            HospitalInfo hospital = gson.fromJson(reply.getJSONObject("hospital").toString(), HospitalInfo.class);
            // Added once for the single reply, so the hospital sits at index 0, which
            // HospitalImageDialog and onMapClicked read.
            hospitals.add(hospital);
            hospitalName = hospital.getHospitalName();
            hospitalNameText.setText(hospitalName);
            isFavourite = reply.getBoolean("isFavourite");
            // Only the saved look is set here; when the reply says not saved, the button keeps its
            // layout defaults.
            if (isFavourite) {
                favouriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_saved, 0, 0);
                favouriteButton.setText(getString(R.string.favrateSaved));
            }
            // The pages in the order HospitalImageDialog shows them, so a tapped page opens there.
            for (String picture : new String[] {hospital.getHospitalImage(), hospital.getHospitalEmergencyPic(),
                    hospital.getHospitalLeftPic(), hospital.getHospitalRightPic()}) {
                if (picture != null) {
                    pictures.add(picture);
                }
            }
            // The adapter gets this same list; with no non-null picture the pager has no pages.
            imagePager.setAdapter(new HospitalImagePagerAdapter(this, this, pictures));

            // A missing doctors key throws JSONException after the name, button and pictures are
            // already on screen.
            JSONArray doctorList = reply.getJSONArray("doctors");
            for (int i = 0; i < doctorList.length(); i++) {
                DoctorDetailInfo doctor = gson.fromJson(doctorList.getJSONObject(i).toString(), DoctorDetailInfo.class);
                doctors.add(doctor);
                // Each card and its name carry the doctor's index as their id.
                LinearLayout card = new LinearLayout(this);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setPadding(24, 12, 24, 12);
                card.setId(i);
                // Both listeners hold the same doctors list this loop appends to, so every index
                // added so far is in it when a card is tapped.
                card.setOnClickListener(new DoctorCardClickListener(this, doctors));
                TextView name = new TextView(this);
                name.setId(i);
                name.setText(doctor.getDoctorName());
                name.setOnClickListener(new DoctorNameClickListener(this, doctors));
                TextView field = new TextView(this);
                field.setText(doctor.getSpecialization());
                card.addView(name);
                card.addView(field);
                doctorsLayout.addView(card);
            }
        } catch (JSONException e) {
            // Parse errors are only printed; views built before the failure stay on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (isCancelled) {
            return;
        }
        progressDialog.dismiss();
        // Network or server errors show the same toast as a failed status; the screen stays open
        // and empty.
        Toast.makeText(this, getString(R.string.errorMesg_CityCancel), Toast.LENGTH_LONG).show();
    }

    /** A tap on a picture page: all the hospital's pictures, large, from that page. */
    public void onImageZoom(int page) {
        // Position 0 is the one hospital this screen loads, and page follows the same order as
        // pictures, so the dialog opens on the tapped image.
        new HospitalImageDialog(this, this, 0, page).show();
    }

    public void onFavouriteClicked(View v) {
        // isFavourite is only set from the reply here; both tasks get the type Hospital and the
        // hospital id.
        if (isFavourite) {
            new RemoveFavouriteTask(this).execute(new String[] {"Hospital", hospitalId});
        } else {
            new AddFavouriteTask(this).execute(new String[] {"Hospital", hospitalId});
        }
    }

    public void onRateClicked(View v) {
        // With no pictures, the rate screen gets a null hospitalpic extra.
        startActivity(new Intent(this, RateTheHospitalActivity.class)
                .putExtra("hospitalname", hospitalName)
                .putExtra("hospitalpic", pictures.isEmpty() ? null : pictures.get(0)));
    }

    public void onMapClicked(View v) {
        try {
            // Needs the stored user location and a loaded hospital. Empty or malformed coordinates
            // make Double.valueOf throw NumberFormatException, which is only printed. Calling
            // hospitals.get(0) before the reply throws IndexOutOfBoundsException, which this catch
            // does not handle.
            AppUtils.openDirections(HospitalDetailsActivity.this,
                    Double.valueOf(AppPreferences.getString("latitude", "")),
                    Double.valueOf(AppPreferences.getString("longitude", "")),
                    Double.valueOf(hospitals.get(0).getHospitalLat()),
                    Double.valueOf(hospitals.get(0).getHospitalLong()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void customDialogForMapClick(View v) {
        Dialog dialog = new Dialog(HospitalDetailsActivity.this);
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_prompt, null);
        // The prompt is at least three quarters of the visible window width, for example 810 px on
        // a frame 1080 px wide.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.75f));

        dialog.setContentView(layout);
        // Not cancellable, so touches outside do nothing; it closes through OK, Cancel or the Back
        // key listener below.
        dialog.setCancelable(false);
        dialog.show();
        // The buttons are looked up on the dialog after setContentView, and the font goes on both
        // buttons and on the message.
        Button okButton = (Button) dialog.findViewById(R.id.btnOk);
        okButton.setTypeface(regularFont);
        ((TextView) dialog.findViewById(R.id.textDialogMap)).setTypeface(regularFont);
        okButton.setOnClickListener(new HospitalMapOkClickListener(HospitalDetailsActivity.this, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
        cancelButton.setTypeface(regularFont);
        cancelButton.setOnClickListener(new HospitalMapCancelClickListener(HospitalDetailsActivity.this, dialog));
        dialog.setOnKeyListener(new HospitalMapBackKeyListener(HospitalDetailsActivity.this));
    }

    public static HospitalDetailsActivity getInstance() {
        return instance;
    }
}
