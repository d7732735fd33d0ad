/*
 * Launches an image-capture intent for the prescription screen and logs an analytics event first.
 * The picture is written to a fixed file and returned under request code 1, which
 * UploadPrescriptionActivity.onActivityResult matches to read that same file. A non-null
 * packageName limits the intent to that one app.
 */
package com.galnotix;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Starts the camera; a null packageName lets the system choose the camera app.
 */
class UploadPrescriptionCameraClickListener implements View.OnClickListener {

	final UploadPrescriptionActivity activity;
	final String packageName;

	UploadPrescriptionCameraClickListener(UploadPrescriptionActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {

		try {

			// Sent before the launch, so the event is logged even if no camera app starts.
			activity.tracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription",
					"Camera", "Camera", null).build()));

			final Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			if (packageName != null) {
				// Limits the intent to one app; if that app cannot handle capture,
				// startActivityForResult throws and the catch below takes it.
				intent.setPackage(packageName);
			}
			// The photo is written to temp.jpg in the external storage root, where the result
			// handler must read it.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), "temp.jpg")));

			// Request code 1 marks a camera result; the gallery uses 2.
			activity.startActivityForResult(intent, 1);

		} catch (Exception e) {
			// Failures, such as no app handling the capture, are only printed, and the screen
			// stays as it was.
			e.printStackTrace();
		}

	}

}
