/*
 * Dismisses the activity's reportDialog on click. Any exception, such as a null dialog, is printed
 * and ignored.
 */
package com.galnotix;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	final UploadMedicalReportActivity activity;

	DialogCloseClickListener(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		try {
			this.activity.reportDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
