/*
 * Dismisses the dialog given to the constructor when the view is clicked. The stored activity is
 * not used by the click, and exceptions are printed and ignored.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

class ReportDialogDismissClickListener implements View.OnClickListener {
	final Dialog dialog;
	final UploadMedicalReportActivity activity;

	ReportDialogDismissClickListener(UploadMedicalReportActivity host, Dialog dialog) {
		this.activity = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			this.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
