/*
 * Close listener bound to one Dialog when it is built, so each dialog needs its own instance. A
 * failing dismiss is printed and swallowed.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog passed to it, not activity.dialog.
 */
class UploadPrescriptionPhotoCloseClickListener implements View.OnClickListener {

	final UploadPrescriptionActivity activity;
	final Dialog dialog;

	UploadPrescriptionPhotoCloseClickListener(UploadPrescriptionActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
