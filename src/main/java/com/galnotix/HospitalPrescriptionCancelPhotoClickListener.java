/*
 * Cancel button of the add-photo dialog on the prescription upload screen: it logs the cancel,
 * then closes the host's dialog.
 */
package com.galnotix;

import android.view.View;

class HospitalPrescriptionCancelPhotoClickListener implements View.OnClickListener {
	final UploadHospitalPrescription prescription;

	HospitalPrescriptionCancelPhotoClickListener(UploadHospitalPrescription host) {
		this.prescription = host;
	}

	@Override
	public void onClick(View arg0) {
		try {
			// Runs before the dismiss, so if sending throws the dialog stays open.
			prescription.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription", "Add Photo", "Cancel", null).build());
			// Closes the host's add-photo dialog. A null dialog or any other failure is only
			// logged.
			prescription.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
