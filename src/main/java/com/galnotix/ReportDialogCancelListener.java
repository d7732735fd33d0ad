/*
 * When the dialog it listens to is cancelled, dismisses the activity's reportDialog. Any
 * exception, such as a null dialog, is printed and ignored.
 */
package com.galnotix;

import android.content.DialogInterface;

class ReportDialogCancelListener implements DialogInterface.OnCancelListener {
	final UploadMedicalReportActivity activity;

	ReportDialogCancelListener(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		try {
			this.activity.reportDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
