package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.adapters.DoctorDetailsAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * The doctor screen (doctor id in pref doctor_id): the doctor's profile, the doctor's hospitals
 * and the profile details in two tabs, call, save and rate.
 */
public class DoctorDetailsActivity extends Activity {

	private static DoctorDetailsActivity instance;
	EasyTracker tracker;
	ScrollView scrollView;
	ProgressDialog progressDialog;
	DialogInterface.OnCancelListener progressCancelListener = new DoctorCancelListener(this);
	boolean dialogCancelled = false;
	static boolean hospitalOpened = false;
	boolean isFavourite = false;
	TextView saveButton;
	String requestStartTime, requestEndTime, requestDuration, requestDelay;

	String doctorId, doctorName, doctorSpeciality, doctorPic, doctorPhone;
	ArrayList<HospitalInfo> hospitals;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.doctorsdetails);
		tracker = EasyTracker.getInstance(this);
		hospitalOpened = false;
		doctorId = AppPreferences.getString("doctor_id", "");
		scrollView = (ScrollView) findViewById(R.id.sv);
		saveButton = (TextView) findViewById(R.id.favrate);
		findViewById(R.id.associatedtext).setOnClickListener(new DoctorAssociatedTabClickListener(this));
		findViewById(R.id.qualificationtext).setOnClickListener(new DoctorQualificationTabClickListener(this));
		findViewById(R.id.calLayout).setOnClickListener(new DoctorCallPermissionClickListener(this));
		ListView hospitalList = (ListView) findViewById(R.id.doctor_listview);
		hospitalList.setOnItemClickListener(new HospitalItemClickListener(this));
		hospitalList.setOnTouchListener(new DoctorHospitalListTouchListener(this));
		findViewById(R.id.qualification).setOnTouchListener(new DoctorQualificationTouchListener(this));
		findViewById(R.id.awards_recognisation).setOnTouchListener(new DoctorAwardsTouchListener(this));
		scrollView.setOnTouchListener(new DoctorScrollViewTouchListener(this));
		selectTab(1);
		new DetailsTask().execute(doctorId, AppPreferences.getString("user_id", "0"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The rating screens close themselves on the way back here through close_button; it is
		// cleared once this screen is shown again, and the details (the new average) are reloaded.
		if (AppPreferences.getBoolean("close_button", false)) {
			DoctorRefreshHandler handler = new DoctorRefreshHandler(this);
			handler.post(new DoctorRefreshRunnable(handler));
		}
		AppPreferences.putBoolean("close_button", false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/** Loads the details again, e.g. the new average after a rating. */
	void refreshDetails() {
		new DetailsTask().execute(doctorId, AppPreferences.getString("user_id", "0"));
	}

	/** Tab 1 shows the doctor's hospitals, tab 2 the qualification and awards. */
	void selectTab(int tab) {
		findViewById(R.id.associated_layout_view).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
		findViewById(R.id.qualification_layout).setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
	}

	/** Shows the details reply; a reply without a doctor shows the not-found toast. */
	void showDetails(String response) {
		progressDialog.dismiss();
		try {
			JSONObject doctor = new JSONObject(response).getJSONObject("doctor");
			doctorName = doctor.getString("name");
			doctorSpeciality = doctor.getString("specialityName");
			doctorPic = doctor.getString("pic").equals("") ? null : doctor.getString("pic");
			doctorPhone = doctor.getString("phone");
			((TextView) findViewById(R.id.doctorname)).setText(doctorName);
			((TextView) findViewById(R.id.doctor_specialisation)).setText(doctorSpeciality);
			((TextView) findViewById(R.id.doctor_designation1)).setText(doctor.getString("qualification"));
			((TextView) findViewById(R.id.qualification)).setText(doctor.getString("qualification"));
			((TextView) findViewById(R.id.awards_recognisation)).setText(doctor.getString("awardRecog"));
			((TextView) findViewById(R.id.rated_text_value_top)).setText(doctor.getString("avgrate"));
			((RatingBar) findViewById(R.id.overAllRatingTop)).setRating(Float.parseFloat(doctor.getString("avgrate")));
			isFavourite = doctor.getBoolean("isFavourite");
			saveButton.setCompoundDrawablesWithIntrinsicBounds(0, isFavourite ? R.drawable.tab_saved : R.drawable.tab_save, 0, 0);
			saveButton.setText(isFavourite ? R.string.favrateSaved : R.string.favrate);
			hospitals = new ArrayList<>(Arrays.asList(new Gson().fromJson(doctor.getJSONArray("hospitals").toString(), HospitalInfo[].class)));
			((ListView) findViewById(R.id.doctor_listview)).setAdapter(new DoctorDetailsAdapter(this, R.layout.doctordetail_hospital_list_item, hospitals));
			scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new DoctorLayoutListener(this));
		} catch (Exception e) {
			Toast.makeText(this, AppUtils.formatMessage(this, getString(R.string.recordNotFound)), Toast.LENGTH_SHORT).show();
		}
	}

	/** The call, once the call permission is granted: the server is told, then the doctor is dialled. */
	void onPermittedClick() {
		tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Doctors Details", "Call Doctor", doctorName, null).build());
		new DoctorPushRegistrationTask(this).execute(doctorId, AppPreferences.getString("user_id", "0"));
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + doctorPhone)));
	}

	public void onSaveClick(View view) {
		if (isFavourite) {
			new DoctorDeleteFavouriteTask(this).execute("Doctor", doctorId);
		} else {
			new DoctorSaveFavouriteTask(this).execute("Doctor", doctorId);
		}
	}

	public void onRateClick(View view) {
		startActivity(new Intent(this, RateTheDoctorActivity.class).putExtra("doctorname", doctorName)
				.putExtra("doctype", doctorSpeciality).putExtra("doctorpic", doctorPic));
	}

	/** The doctor's picture, large, in a dialog with a close button. */
	public void onImageZoom(View view) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.profile_pic_display);
		dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
		ImageView picture = (ImageView) dialog.findViewById(R.id.imgProfilePicDisplay);
		if (doctorPic != null) {
			com.bumptech.glide.Glide.with(this).load(doctorPic).placeholder(R.drawable.ic_action_person).into(picture);
		} else {
			picture.setImageResource(R.drawable.ic_action_person);
		}
		dialog.findViewById(R.id.close_button_hs).setOnClickListener(new DoctorPictureCloseClickListener(this, dialog));
		dialog.show();
	}

	public void onClose(View view) {
		finish();
	}

	class DetailsTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(DoctorDetailsActivity.this);
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(progressCancelListener);
			progressDialog.setMessage(AppUtils.formatMessage(DoctorDetailsActivity.this, getString(R.string.screenLoading)));
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			return new ApiClient().getDoctorDetails(params[0], params[1], AppPreferences.getString("latitude", ""),
					AppPreferences.getString("longitude", ""));
		}

		@Override
		protected void onPostExecute(String response) {
			showDetails(response);
		}
	}

	public static DoctorDetailsActivity getInstance() {
		return instance;
	}
}
