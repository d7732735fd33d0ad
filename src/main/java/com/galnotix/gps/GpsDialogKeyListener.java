/*
 * Key listener for the GPS dialog. The back key finishes the splash activity. Returning true for
 * every key consumes it, so the dialog never handles a key itself and back never simply closes the
 * dialog.
 */
package com.galnotix.gps;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galnotix.SplashActivity;

class GpsDialogKeyListener implements DialogInterface.OnKeyListener {

	final SplashGpsPrompt owner;

	GpsDialogKeyListener(final SplashGpsPrompt owner)
	{

		this.owner = owner;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SplashActivity.getInstance().finish();
		}
		return true;
	}
}
