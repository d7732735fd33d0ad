/*
 * Click listener that closes its AdScreen and discards any throwable close raises, so a click
 * never propagates an error.
 */
package com.ads;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private AdScreen owner;

	DismissClickListener(AdScreen adScreen) {
		owner = adScreen;
	}

	@Override
	public final void onClick(View view) {
		try {
			owner.close();
		} catch (Throwable ignored) {

		}
	}

}
