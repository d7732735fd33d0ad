/*
 * When the watched view gains focus, sets the activity window's soft input mode to keep the
 * keyboard hidden. Losing focus changes nothing.
 */
package com.galnotix;

import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {

	final UploadMedicalReportActivity activity;

	SoftInputFocusListener(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}
}
