/*
 * Collects the last part of a hospital rating. The user adds a prescription picture through a
 * camera, gallery or cancel dialog; the result comes back to onActivityResult, a load task decodes
 * and turns it, and saveBitmap stores it as encodedImage. onSubmit then joins the rating values in
 * the intent extras, ids from AppPreferences and that image into ratingDetails, starts
 * HospitalRatingTask and finishes. The two links in the terms text open policy pages through their
 * own spans.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the hospital rating of RateTheHospitalActivity (its extras) with an optional photo of the
 * prescription, taken by the camera or picked from the gallery.
 */
public class UploadHospitalPrescription extends Activity {

    /** Set when the terms or the privacy page was opened from here. */
    static boolean isExternalPageOpened = false;

    EasyTracker tracker;
    /** The add-photo dialog. */
    Dialog dialog;
    JSONObject ratingDetails;
    Bitmap decodedBitmap;
    Bitmap prescriptionBitmap;
    LinearLayout prescriptionLayout;
    ImageView prescriptionImage;
    TextView errorText;
    /** The shown prescription as Base64 JPEG, "" while there is none. */
    String encodedImage = "";
    String startTime;
    String requestTime;
    String parseTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.upload_precription);
        tracker = EasyTracker.getInstance(this);
        prescriptionLayout = (LinearLayout) findViewById(R.id.prescriptionLayout);
        prescriptionImage = (ImageView) findViewById(R.id.iv_upload_prescription);
        errorText = (TextView) findViewById(R.id.txtErrorMesg);

        String terms = getString(R.string.uploadPrescriptionTermsOfUse);
        String termsOfUse = getString(R.string.terms_of_use);
        String privacyPolicy = getString(R.string.privacy_policy);
        SpannableString termsText = new SpannableString(terms);
        termsText.setSpan(new PrescriptionTermsSpan(this), terms.indexOf(termsOfUse), terms.indexOf(termsOfUse) + termsOfUse.length(), 0);
        termsText.setSpan(new HospitalPrescriptionPrivacySpan(this), terms.indexOf(privacyPolicy), terms.indexOf(privacyPolicy) + privacyPolicy.length(), 0);
        TextView termsView = (TextView) findViewById(R.id.terms_tv);
        termsView.setText(termsText);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Offers the camera or the gallery. */
    public void onAddPhoto(View v) {
        // A new dialog on each tap; the field holds the newest one. The cancel listeners get the
        // activity, while the close button gets this dialog itself.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_selector_layout);
        dialog.setOnCancelListener(new HospitalPrescriptionPhotoCancelListener(this));
        dialog.findViewById(R.id.textTakePhoto).setOnClickListener(new HospitalPrescriptionCameraClickListener(this, null));
        dialog.findViewById(R.id.textGallery).setOnClickListener(new GalleryPickClickListener(this));
        dialog.findViewById(R.id.textCancel).setOnClickListener(new HospitalPrescriptionCancelPhotoClickListener(this));
        dialog.findViewById(R.id.imgClose).setOnClickListener(new HospitalPrescriptionPhotoCloseClickListener(this, dialog));
        dialog.show();
    }

    /** Request 1: the camera's temp.jpg; request 2: the picture picked from the gallery. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves the current picture as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        String imagePath = null;
        if (requestCode == 1) {
            // Request 1 ignores data: the picture is read from temp.jpg in the external storage
            // root.
            imagePath = new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath();
        } else if (requestCode == 2 && data != null) {
            // The MediaStore DATA column gives the file path of the picked item; an empty cursor
            // leaves imagePath null.
            Cursor cursor = getContentResolver().query(data.getData(), new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // Target size 600 by 600; the rotation is worked out here, on the calling thread, before
        // the task starts.
        new PrescriptionImageLoadTask(this, imagePath, rotation(imagePath), 600, 600).execute();
    }

    /** The degrees the picture's EXIF orientation turns it by. */
    private static int rotation(String imagePath) {
        // Any failure in reading EXIF, such as a missing file, gives 0, so the picture is left
        // unturned.
        try {
            switch (new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Normal, undefined and mirrored orientations all count as 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    void saveBitmap(Bitmap bitmap) {
        // Replaces any earlier encoding, so only the last picture loaded is sent.
        encodedImage = AppUtils.encodeBitmap(bitmap);
    }

    /** Sends the rating with the prescription and closes the rating screens. */
    public void onSubmit(View v) {
        Bundle extras = getIntent().getExtras();
        ratingDetails = new JSONObject();
        try {
            // Missing preferences give an empty hospitalId and a userId of "0".
            ratingDetails.put("hospitalId", AppPreferences.getString("hospital_id", ""));
            ratingDetails.put("userId", AppPreferences.getString("user_id", "0"));
            // Each value is copied from the extras as a string. A key absent from the extras
            // yields null, and JSONObject.put with null removes the key instead of storing it.
            for (String key : new String[] {"fees", "waittime", "attitude", "overall", "recommend", "details"}) {
                ratingDetails.put(key, extras.getString(key));
            }
            ratingDetails.put("prescription", encodedImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tracker.send(MapBuilder.createEvent("Upload Prescription", "Submit", "Submit", null).build());
        // ratingDetails is a field, filled just above, before the task starts and the screen
        // finishes.
        new HospitalRatingTask(this).execute();
        AppPreferences.putBoolean("close_button", true);
        finish();
    }
}
