package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final AutoDetection detection;
	
	BackKeyListener(final AutoDetection detection) {
		this.detection = detection;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode,
			final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back calls finish on AutoDetection.getInstance(), not on the detection field, and
			// the key is consumed.
			AutoDetection.getInstance().finish();

			return true;
		}
		// every key is consumed so the dialog cannot be dismissed otherwise
		return true;
	}

}
