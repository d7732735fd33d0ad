/*
 * Click handler that closes the dialog passed in at construction; an exception from dismiss is
 * only printed and never reaches the caller.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

class HospitalDismissClickListener implements View.OnClickListener {
	final RateTheHospitalActivity activity;
	final Dialog dialog;
	
	HospitalDismissClickListener(final RateTheHospitalActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		try {
			this.dialog.dismiss();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
