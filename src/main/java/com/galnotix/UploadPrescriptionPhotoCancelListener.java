/*
 * Maps a dialog's cancel event onto the activity. The DialogInterface argument is ignored, and
 * activity.dialog is dismissed instead, with any exception only printed.
 */
package com.galnotix;

import android.content.DialogInterface;

/**
 * Cancelling any dialog with this listener dismisses activity.dialog.
 */
class UploadPrescriptionPhotoCancelListener implements DialogInterface.OnCancelListener {

	final UploadPrescriptionActivity activity;

	UploadPrescriptionPhotoCancelListener(UploadPrescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			activity.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
