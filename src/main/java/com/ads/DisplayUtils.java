/*
 * Converts dp to pixels by density and rounds: 3 dp at 1.5 gives 4.5 + 0.5 = 5.
 */
package com.ads;

import android.content.Context;

public final class DisplayUtils {

	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
