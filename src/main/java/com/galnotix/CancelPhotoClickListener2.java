package com.galnotix;

import android.view.View;

/**
 * Cancel button of the add-photo dialog; it only dismisses activity.dialog.
 */
class CancelPhotoClickListener2 implements View.OnClickListener {

	final UploadPrescriptionActivity activity;

	CancelPhotoClickListener2(UploadPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A null or already-dismissed dialog is caught here.
		try {

			activity.tracker.a((com.google.a.c.a.bc.a("Upload Prescription",
					"Add Photo", "Cancel", null).a()));

			activity.dialog.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
