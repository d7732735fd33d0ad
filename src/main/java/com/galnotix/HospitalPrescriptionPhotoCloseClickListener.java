/*
 * Close button handler for a dialog opened from the prescription upload screen; it only dismisses
 * the dialog it was built with and sends no analytics event.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

class HospitalPrescriptionPhotoCloseClickListener implements View.OnClickListener {
	final Dialog dialog;
	final UploadHospitalPrescription prescription;

	HospitalPrescriptionPhotoCloseClickListener(UploadHospitalPrescription host, Dialog dialog) {
		this.prescription = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			// Dismisses the dialog passed in at construction, not the host's dialog field.
			// Failures are only logged.
			this.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;

	}
}
