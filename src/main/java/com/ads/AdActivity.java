/*
 * Shows a full-screen interstitial ad over a translucent dark backdrop. onCreate reads
 * orientation, fullscreen and title-bar height from the intent extras, sets up the window, builds
 * a hidden root layout and asks an AdView to load at the screen size. The AdView reports back
 * through the AdEventListener callbacks. onResult posts a show task on success, or reloads once
 * and closes after a second failure in a row. Every close request goes through tryClose, so
 * closeAd runs on the main thread; closeAd clears the views, records a stats event and finishes
 * the activity.
 */
package com.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.ads.core.AdStats;
import com.ads.core.AdTaskQueue;
import com.ads.core.AdView;
import com.ads.util.AdUtils;
import com.ads.util.DeviceInfo;
import com.lorvira.bridge.AdContainer;

import java.util.HashMap;

public class AdActivity extends Activity implements AdEventListener {

	AdView			adView;
	RelativeLayout	root					= null;

	/**
	 * These defaults hold only until onCreate overwrites them from the display metrics;
	 * screenHeight then leaves out titleBarHeight.
	 */
	float			screenWidth				= 480, screenHeight = 800;
	private boolean	portrait				= false;
	private int		titleBarHeight			= 0;

	int				width					= 0, height = 0, padding = 0;
	View			overlay;
	AdContainer		helper;
	/**
	 * Counts failed loads in a row and is reset to 0 on success: the first failure reloads, the
	 * second closes.
	 */
	private int		retryCount				= 0;

	/**
	 * The layout is cleared before the AdView is destroyed, and adView is nulled so that onDestroy
	 * does not destroy it a second time.
	 */
	final void closeAd() {
		if (root != null) {
			root.removeAllViews();
		}

		if (adView != null) {
			adView.destroy();
			adView = null;
		}

		AdStats.getInstance().notifyEvent(false, AdUtils.mapOf("type", 4));

		finish();
	}

	/**
	 * Closes now on the main thread, otherwise posts the close to the queue.
	 */
	private void tryClose() {
		if (AdTaskQueue.isMainThread()) {
			closeAd();
		} else {
			AdTaskQueue.post(new CloseRunnable(this));
		}
	}

	// Fades and scales the root layout in, then makes it visible.
	static void showAnimated(AdActivity activity) {
		AnimationSet set = new AnimationSet(true);
		// Scales from 10% to full size around the view's own center, since both pivots are 0.5
		// relative to itself.
		ScaleAnimation scale = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
		set.addAnimation(scale);
		set.setStartOffset(0);
		set.setDuration(500);
		set.setInterpolator(new AccelerateInterpolator());
		set.setAnimationListener(new EmptyAnimationListener());
		activity.root.startAnimation(set);
		// root was hidden in onCreate and appears here while the animation starts.
		activity.root.setVisibility(View.VISIBLE);
	}

	@Override
	public void onShow() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(HashMap<String, Object> result) {
		AdUtils.logVerbose("result = " + result + "w " + screenWidth + " h " + screenHeight);

		// The "result", "w" and "h" entries are unboxed directly, so each must be present;
		// "resize" is optional and defaults to false.
		boolean loaded = ((Boolean) result.get("result")).booleanValue();
		int w = ((Integer) result.get("w")).intValue();
		int h = ((Integer) result.get("h")).intValue();
		String type = (String) result.get("type");

		boolean resize = false;
		if (result.containsKey("resize"))
			resize = ((Boolean) result.get("resize")).booleanValue();
		if (loaded) {
			retryCount = 0;
			// The show is posted rather than run here, and it carries the size and type that the
			// AdView reported.
			AdTaskQueue.post(new ShowAdRunnable(this, resize, w, h, type));
		} else {
			// A video error returns before the retry count changes and before the load stat is
			// sent.
			if (result.containsKey("video_error")) {
				return;
			}

			// Trace: the first failure makes retryCount 1, so the view reloads; a second failure
			// in a row makes it 2 > 1, so the activity closes.
			retryCount++;
			if (retryCount > 1) {
				tryClose();
			} else {
				adView.reload();
			}
		}

		// Reached on success and on plain failures, but never on a video error.
		AdStats.getInstance().notifyLoaded(loaded, 4);
	}

	@Override
	public void onClose() {
		tryClose();
	}

	@Override
	public void onAdClick() {
	}

	@Override
	public void onCreate(Bundle bundle) {

		super.onCreate(bundle);
		// Any exception during setup is logged and swallowed, and the activity stays open with
		// whatever was built so far.
		try {
			boolean isFull = true;
			Bundle extras = getIntent().getExtras();
			// Without extras the activity stays fullscreen and landscape, with no title-bar
			// offset.
			if (extras != null) {
				isFull = extras.getBoolean("isFull");
				portrait = extras.getBoolean("isPortrait");
				titleBarHeight = extras.getInt("titlebar");
			}

			if (portrait) {
				// From API 9 on, the sensor variants let the device turn to either portrait (or
				// either landscape) direction; older versions get the fixed orientation.
				if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} else {
				if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}

			// The title bar must be turned off before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			if (isFull) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			getWindow().setBackgroundDrawableResource(android.R.color.transparent);

			screenWidth = dm.widthPixels;
			// Example: an 800 px tall display with titlebar 50 gives screenHeight 750, which
			// becomes the height the ad loads at.
			screenHeight = dm.heightPixels - titleBarHeight;

			padding = DisplayUtils.dpToPx(this, 3);

			if (root == null) {
				root = new RelativeLayout(this);
				// Black with alpha 0xc8 (200 of 255), so the content behind shows dimly.
				root.setBackgroundColor(0xc8000000);
				// It stays hidden until showAnimated reveals it.
				root.setVisibility(View.INVISIBLE);
				// Taps on the backdrop around the ad do nothing.
				root.setOnClickListener(new EmptyClickListener());
			}
			setContentView(root);

			width = (int) screenWidth;
			height = (int) screenHeight;

			adView = new AdView(this);
			adView.setAdType(15);
			adView.setListener(this);

			adView.load(width, height, 7);
 

		} catch (Throwable e) {
			AdUtils.logError(e, "onCreate");
		}
	}

 

	@Override
	public void onDestroy() {
		super.onDestroy();
		// closeAd already nulls adView, so this destroys it only when the activity ends some other
		// way.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always reported as handled; any error thrown while closing is ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				  
				tryClose();
			} catch (Throwable e) {
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
