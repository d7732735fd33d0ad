/*
 * Handles the Choose from Gallery choice. It logs an analytics event, then opens the system picker
 * over external image media, so the picked image comes back to the activity as a result.
 */
package com.galnotix;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker; request code 2 marks a gallery result.
 */
class UploadPrescriptionGalleryClickListener implements View.OnClickListener {

	final UploadPrescriptionActivity activity;

	UploadPrescriptionGalleryClickListener(UploadPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Catches failures such as no app being able to handle the pick intent.
		try {

			activity.tracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription",
					"Add Photo", "Choose from Gallery", null).build()));

			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			// The activity's result handling must use this same 2. Nothing here dismisses the
			// add-photo dialog, so it stays as it was.
			activity.startActivityForResult(intent, 2);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
