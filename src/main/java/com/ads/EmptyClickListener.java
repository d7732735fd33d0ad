/*
 * Click listener that does nothing, so taps on the ad's backdrop are taken without effect.
 */
package com.ads;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}
}
