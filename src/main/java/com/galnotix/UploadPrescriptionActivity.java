/*
 * Handles the prescription step of a doctor rating. onAddPhoto opens a camera, gallery or cancel
 * dialog, and the picture returns through onActivityResult, where its path is resolved, its EXIF
 * rotation read and BitmapLoadTask started. onSubmit joins the intent's rating extras, ids from
 * AppPreferences and encodedImage into requestData, then starts UploadPrescriptionTask. The static
 * imagePath helper is shared with the other photo screens, and analytics tracking starts and stops
 * with the activity.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.utils.AppPreferences;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of rating a doctor: an optional prescription picture from the camera or the gallery,
 * the terms, and the submit that sends the rating (extras fees, waittime, attitude, overall,
 * recommend, details) with the picture.
 */
public class UploadPrescriptionActivity extends Activity {

	EasyTracker tracker;
	/**
	 * Static, so it outlives any one instance; onCreate clears it each time the screen is built.
	 */
	static boolean linkOpened = false;
	/** The add-photo dialog. */
	Dialog dialog;
	LinearLayout previewLayout;
	ImageView prescriptionImage;
	TextView errorView;
	Bitmap loadedBitmap, prescriptionBitmap;
	/**
	 * Stays "" until a picture is encoded, and is sent as "" when there is none.
	 */
	String encodedImage = "";
	JSONObject requestData;
	String startTime, requestEndTime, renderStartTime, renderEndTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upload_precription);
		tracker = EasyTracker.getInstance(this);
		// Reset here so that a flag left by an earlier instance does not carry over.
		linkOpened = false;
		previewLayout = (LinearLayout) findViewById(R.id.prescriptionLayout);
		prescriptionImage = (ImageView) findViewById(R.id.iv_upload_prescription);
		errorView = (TextView) findViewById(R.id.txtErrorMesg);
		TextView terms = (TextView) findViewById(R.id.terms_tv);
		String termsText = getString(R.string.uploadPrescriptionTermsOfUse);
		SpannableString spans = new SpannableString(termsText);
		String termsOfUse = getString(R.string.terms_of_use);
		String privacyPolicy = getString(R.string.privacy_policy);
		// Both strings must occur in termsText, because indexOf returns -1 otherwise and setSpan
		// throws. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its
		// edges.
		spans.setSpan(new TermsAndConditionsSpan(this), termsText.indexOf(termsOfUse),
				termsText.indexOf(termsOfUse) + termsOfUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spans.setSpan(new UploadPrescriptionPrivacySpan(this), termsText.indexOf(privacyPolicy),
				termsText.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		terms.setText(spans);
		terms.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop for EasyTracker's screen tracking.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/** The add-photo dialog: camera, gallery or cancel. */
	public void onAddPhoto(View view) {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.image_selector_layout);
		dialog.setOnCancelListener(new UploadPrescriptionPhotoCancelListener(this));
		dialog.findViewById(R.id.textTakePhoto).setOnClickListener(new UploadPrescriptionCameraClickListener(this, null));
		dialog.findViewById(R.id.textGallery).setOnClickListener(new UploadPrescriptionGalleryClickListener(this));
		dialog.findViewById(R.id.textCancel).setOnClickListener(new UploadPrescriptionCancelPhotoClickListener(this));
		dialog.findViewById(R.id.imgClose).setOnClickListener(new UploadPrescriptionPhotoCloseClickListener(this, dialog));
		dialog.show();
	}

	/** A camera (1) or gallery (2) picture is decoded, turned upright and shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String imagePath = null;
		if (requestCode == 1) {
			imagePath = new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath();
		} else if (requestCode == 2 && data != null && data.getData() != null) {
			imagePath = imagePath(this, data.getData());
		}
		// A null path, from an unknown request code or an empty gallery cursor, loads nothing.
		if (imagePath != null) {
			// Hides any earlier error once a new picture arrives.
			errorView.setVisibility(View.GONE);
			// Target size 500 by 500, smaller than the 600 the hospital and report screens use.
			new BitmapLoadTask(this, imagePath, rotation(imagePath), 500, 500).execute();
		}
	}

	/** The file of a picture picked from the gallery; the other photo screens use it too. */
	static String imagePath(Context context, Uri uri) {
		// Queries the DATA column, which holds the file path of the media item.
		Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		// An empty cursor gives null, which callers must allow for.
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return path;
	}

	/**
	 * Maps EXIF orientation to degrees: ROTATE_90 gives 90 and ROTATE_270 gives 270, while normal,
	 * mirrored or unreadable pictures give 0.
	 */
	private int rotation(String imagePath) {
		try {
			switch (new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/** Sends the rating with the picture (if any) and closes the rating screens. */
	public void onSubmit(View view) {
		Bundle extras = getIntent().getExtras();
		requestData = new JSONObject();
		try {
			// Missing preferences give an empty doctorId and a userId of "0".
			requestData.put("doctorId", AppPreferences.getString("doctor_id", ""));
			requestData.put("userId", AppPreferences.getString("user_id", "0"));
			// A key missing from the extras yields null, and JSONObject.put with null removes the
			// key instead of storing it.
			for (String key : new String[] {"fees", "waittime", "attitude", "overall", "recommend", "details"}) {
				requestData.put(key, extras.getString(key));
			}
			requestData.put("prescription", encodedImage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The task is started before the flag is written and the screen finishes.
		new UploadPrescriptionTask(this).execute();
		AppPreferences.putBoolean("close_button", true);
		finish();
	}
}
