/*
 * Cancel listener for the prescription screen's photo dialog; it dismisses the dialog held in the
 * host's field and logs any failure instead of throwing.
 */
package com.galnotix;

import android.content.DialogInterface;

class HospitalPrescriptionPhotoCancelListener implements DialogInterface.OnCancelListener {
	final UploadHospitalPrescription prescription;

	HospitalPrescriptionPhotoCancelListener(UploadHospitalPrescription host) {
		this.prescription = host;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		try {
			// Dismisses the host's dialog field rather than the interface passed in. Errors are
			// only logged.
			this.prescription.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
}
