/*
 * Timer task that waits for an AdLayout to be laid out, then records its size, places it on screen
 * and tells the layout's ad provider. A run does nothing while the width is still 0. Once the
 * width is positive, the task stores the width and height in the layout, works out the layout's
 * vertical position and passes it to onPositionChanged. It then cancels the layout's
 * sizeCheckTimer and clears that field, so no further runs follow.
 */
package com.ads;

import java.util.TimerTask;

import com.ads.util.AdUtils;
import com.ads.util.DeviceInfo;

final class SizeCheckTask extends TimerTask {
	private AdLayout	view;

	SizeCheckTask(AdLayout layout) {
		view = layout;
	}

	@Override
	public final void run() {
		String log = "onAttached to window " + view.getWidth() + " height " + view.getHeight();
		AdUtils.trace();

		if (view.getWidth() > 0) {
			view.width = view.getWidth();
			view.height = view.getHeight();
			int[] location = new int[2];
			view.getLocationOnScreen(location);

			int statusBarHeight = Platform.getStatusBarHeight(view.getContext());
			int topDistance = location[1] - statusBarHeight;
			// Example: screen height 800, status bar 40, view top at 140 and height 100 give top
			// 100 and bottom 800-40-100-100 = 560, so pos is 4.
			int bottomDistance = DeviceInfo.screenHeight - statusBarHeight - topDistance - view.getHeight();

			// 7: centered, 4: nearer the top, 5: nearer the bottom
			int pos;
			if (topDistance == bottomDistance) {
				pos = 7;
			} else if (topDistance < bottomDistance) {
				pos = 4;
			} else {
				pos = 5;
			}

			if (view.adProvider != null) {
				view.adProvider.onPositionChanged(view.width, view.height, pos);
			}

			if (view.sizeCheckTimer != null) {
				view.sizeCheckTimer.cancel();
				view.sizeCheckTimer = null;
			}
		} 
	}
}
