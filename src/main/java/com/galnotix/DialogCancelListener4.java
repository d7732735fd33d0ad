package com.galnotix;

import android.content.DialogInterface;

/**
 * Cancelling any dialog with this listener dismisses activity.dialog.
 */
class DialogCancelListener4 implements DialogInterface.OnCancelListener {

	final UploadPrescriptionActivity activity;

	DialogCancelListener4(UploadPrescriptionActivity activity) {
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
