/*
 * Handles the Cancel choice of the add-photo dialog. It logs an analytics event through the
 * activity's tracker and then dismisses the activity's shared dialog, printing any failure instead
 * of throwing it.
 */
package com.galnotix;

import android.view.View;

/**
 * Cancel button of the add-photo dialog; it only dismisses activity.dialog.
 */
class UploadPrescriptionCancelPhotoClickListener implements View.OnClickListener {

	final UploadPrescriptionActivity activity;

	UploadPrescriptionCancelPhotoClickListener(UploadPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A null or already-dismissed dialog is caught here.
		try {

			// The event is sent before the dismiss, so it is logged even when the dismiss fails.
			activity.tracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription",
					"Add Photo", "Cancel", null).build()));

			activity.dialog.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
