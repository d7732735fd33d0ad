package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system image picker so the user can choose a photo (a prescription, a report, a
 * suggestion's) from the gallery.
 */
class GalleryPickClickListener implements View.OnClickListener {
	final Activity activity;

	GalleryPickClickListener(Activity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		try {
			com.google.analytics.tracking.android.EasyTracker.getInstance(activity).send(com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription", "Add Photo", "Choose from Gallery", null).build());
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// The host tells a gallery pick apart from other results by request code 2.
			activity.startActivityForResult(photoPickerIntent, 2);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return;
	}
}
