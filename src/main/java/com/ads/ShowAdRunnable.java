/*
 * Runs on each post and lays out the activity's ad view at a size from its fields, then calls
 * AdActivity.showAnimated.
 */
package com.ads;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Puts the loaded ad into the activity's layout, centred, and shows it. With resize the ad keeps
 * its own aspect ratio within the screen, else it fills the screen.
 */
final class ShowAdRunnable implements Runnable {
	private AdActivity activity;
	private boolean resize;
	private int width, height;

	ShowAdRunnable(AdActivity activity, boolean resize, int w, int h, String type) {
		this.activity = activity;
		this.resize = resize;
		width = w;
		height = h;
	}

	@Override
	public final void run() {
		// Once the activity has no ad view, there is nothing to lay out or show.
		if (activity.adView == null) {
			return;
		}
		int w = activity.width, h = activity.height;
		if (resize && width > 0 && height > 0) {
			// The smaller fit ratio wins: a 320x50 ad on a 1080x1920 screen gives min(3.375, 38.4)
			// = 3.375, so 1080x168 after truncation.
			float scale = Math.min(activity.width / (float) width, activity.height / (float) height);
			w = (int) (width * scale);
			h = (int) (height * scale);
		}
		View view = activity.adView.getView();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The view is added on the first run; later runs only replace its size and centring.
		if (view.getParent() == null) {
			activity.root.addView(view, params);
		} else {
			view.setLayoutParams(params);
		}
		AdActivity.showAnimated(activity);
	}
}
