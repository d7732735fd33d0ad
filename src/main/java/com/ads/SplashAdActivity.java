/*
 * Shows a splash ad: onCreate derives a scale from a 480-pixel-wide reference, starts loading an
 * AdView, and builds a centered container with a skip button and a hidden close button. The AdView
 * reports back through the AdEventListener methods. onResult fits the ad into the base box and
 * resizes the container and buttons, or closes when loading failed, while onShow reveals the close
 * button. Skip, close, back and onClose all go through finishWhenReady, which releases the banner,
 * reports stats and finishes.
 */
package com.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ads.core.AdStats;
import com.ads.core.AdTaskQueue;
import com.ads.core.AdView;
import com.ads.util.AdUtils;
import com.ads.util.DeviceInfo;

import java.util.HashMap;

public class SplashAdActivity extends Activity implements View.OnClickListener,
		AdEventListener {
	private RelativeLayout rootLayout;

	private RelativeLayout bannerContainer;
	private ImageButton skipButton;
	private ImageButton closeButton;
	private AdView adBanner;

	private boolean isPortrait = false;
	private int titleBarHeight = 0;

	/**
	 * Reference box in 480-wide units; onCreate rescales it to pixels before loading, and onResult
	 * fits the ad inside it.
	 */
	private int baseWidth = 400;
	private int baseHeight = 600;

	// scale factor relative to a 480px wide screen
	private float density = 1;
	private int screenWidth = 0;

	/**
	 * These sizes and margins start in 480-wide units and are overwritten with pixel values in
	 * onCreate, so scaling them twice would enlarge everything.
	 */
	private int skipWidth = 80;
	private int closeWidth = 80;

	private int skipHeight = 60;
	private int closeHeight = 60;

	private int skipTopMargin = 10;
	private int skipBottomMargin = 10;
	private int bannerBottomMargin = 10;

	/**
	 * Set by onShow; selects the completion flag releaseAndFinish reports.
	 */
	private boolean shown = false;

	/**
	 * Truncates toward zero: density 2.25 turns 10 into 22.
	 */
	private int scaleDp(int dp) {
		return (int) (density * dp);
	}

	/**
	 * Detaches views, destroys and nulls the banner so a repeat call skips it, reports event type
	 * 512, then reports completion true when the ad never showed and false otherwise, and
	 * finishes.
	 */
	final void releaseAndFinish() {
		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}

		if (adBanner != null) {
			adBanner.destroy();
			adBanner = null;
		}

		AdStats.getInstance().notifyEvent(false,
				AdUtils.mapOf("type", 512));

		if (!shown) {
			AdStats.getInstance().notifyComplete(true);
		} else {
			AdStats.getInstance().notifyComplete(false);
		}

		finish();
	}

	/**
	 * Tears down at once when AdTaskQueue reports the main thread; otherwise posts a
	 * FinishRunnable to do it.
	 */
	private void finishWhenReady() {
		if (AdTaskQueue.isMainThread()) {
			releaseAndFinish();
		} else {
			AdTaskQueue.post(new FinishRunnable(this));
		}
	}

	@Override
	public void onShow() {
		AdUtils.logDebug(" ccccccccccccccc ");
		shown = true;
		AdUtils.setVisible(closeButton, true);
	}

	@Override
	public void onResult(HashMap<String, Object> map) {
		AdUtils.logVerbose("result = " + map + "w " + baseWidth + " h "
				+ baseHeight);
		// The map must carry result, w and h; a missing key makes the unboxing throw.
		boolean loaded = ((Boolean) map.get("result")).booleanValue();
		int videow = ((Integer) map.get("w")).intValue();
		int videoh = ((Integer) map.get("h")).intValue();
		Object adType = map.get("type");

		boolean isResize = map.containsKey("resize") ? ((Boolean) map
				.get("resize")).booleanValue() : false;
		if (loaded) {
			int adw, adheight;
			// fit the ad into the base size while keeping its aspect ratio
			if (videow > 0 && videoh > 0) {
				float ratio = videow / (float) videoh;
				// Wider than the box means width fills it. At density 1 the box is 400x600: a
				// 1280x720 ad, ratio about 1.78 above 0.67, becomes 400x225; a 720x1280 ad, ratio
				// 0.5625, becomes 337x600.
				if (ratio > baseWidth / (float) baseHeight) {
					adw = baseWidth;
					adheight = (int) (adw / ratio);
				} else {
					adheight = baseHeight;
					adw = (int) (adheight * ratio);
				}
			} else {
				// Unknown size takes the whole base box.
				adw = baseWidth;
				adheight = baseHeight;
			}

			AdUtils.logVerbose(" video set adw " + adw + " adheight " + adheight);

			View view = adBanner.getView();
			// A later result for an attached view only resizes it; the first attaches it centered
			// above the skip button.
			if (view.getParent() != null) {
				LayoutParams p = (LayoutParams) view.getLayoutParams();
				p.width = adw;
				p.height = adheight;
				bannerContainer.updateViewLayout(view, p);
			} else {
				LayoutParams p = new LayoutParams(adw, adheight);
				p.addRule(RelativeLayout.CENTER_HORIZONTAL);
				p.addRule(RelativeLayout.ABOVE, skipButton.getId());
				AdUtils.logInfo(" madlayout " + bannerContainer + " banner "
						+ adBanner.getView() + " parent "
						+ adBanner.getView().getParent());

				bannerContainer.addView(view, p);
			}

			// Splits the spare width into thirds: adw 400 with 80-wide buttons gives 80, so skip
			// starts at 80, close (right of skip) at 240, leaving 80 on the right.
			int margin = (int) ((adw - skipWidth - closeWidth) / (float) 3);
			AdUtils.logVerbose(" adWidth " + adw + " mSkipWidth " + skipWidth
					+ " mwardwith " + closeWidth + " leftMargin " + margin);

			LayoutParams skipParams = (LayoutParams) skipButton.getLayoutParams();

			skipParams.leftMargin = margin;
			bannerContainer.updateViewLayout(skipButton, skipParams);

			LayoutParams closeParams = (LayoutParams) closeButton.getLayoutParams();
			closeParams.leftMargin = margin;
			bannerContainer.updateViewLayout(closeButton, closeParams);

			// Height stacks the ad, the skip margins, the skip height and the banner bottom
			// margin: at density 1 a 225-tall ad gives 225+10+10+60+10 = 315.
			LayoutParams containerParams = (LayoutParams) bannerContainer.getLayoutParams();
			containerParams.width = adw;
			containerParams.height = adheight + skipTopMargin + skipBottomMargin
					+ skipHeight + bannerBottomMargin;
			rootLayout.updateViewLayout(bannerContainer, containerParams);
		} else {
			// A failed load closes the activity; the outcome is reported below in both cases.
			finishWhenReady();
		}
		AdStats.getInstance().notifyLoaded(loaded, 512);
	}

	@Override
	public void onClose() {
		finishWhenReady();
	}

	@Override
	public void onAdClick() {

	}

	@Override
	public void onClick(View view) {
		String m = "v  " + view;
		AdUtils.trace();

		if (view == skipButton) {
			finishWhenReady();
		} else if (view == closeButton) {
			finishWhenReady();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Without extras: full screen, landscape, no title bar offset.
			boolean full = true;
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();

			if (bundle != null) {
				full = bundle.getBoolean("isFull");
				isPortrait = bundle.getBoolean("isPortrait");
				titleBarHeight = bundle.getInt("titlebar");
			}

			if (isPortrait) {
				// Sensor variants let the device flip within the orientation; older SDKs get the
				// fixed ones.
				if (DeviceInfo.sdkVersion < Build.VERSION_CODES.GINGERBREAD) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				}
			} else {
				if (DeviceInfo.sdkVersion < Build.VERSION_CODES.GINGERBREAD) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				}
			}

			// requestWindowFeature has to run before setContentView, which comes at the end of
			// onCreate.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (full) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(
					displayMetrics);

			getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);

			screenWidth = displayMetrics.widthPixels;

			int screenHeight = displayMetrics.heightPixels
					- titleBarHeight;

			// A 1080-pixel-wide screen gives 2.25. If anything above throws, density stays 1 and
			// sizes remain unscaled.
			density = screenWidth / (float) 480;
		} catch (Exception ignored) {
		}

		// Scaling comes before load and layout so both receive pixel sizes.
		this.baseWidth = this.scaleDp(baseWidth);
		this.baseHeight = this.scaleDp(baseHeight);

		this.skipWidth = this.scaleDp(skipWidth);
		this.closeWidth = this.scaleDp(closeWidth);

		this.skipHeight = this.scaleDp(skipHeight);
		this.closeHeight = this.scaleDp(closeHeight);

		this.skipTopMargin = this.scaleDp(skipTopMargin);
		this.skipBottomMargin = this.scaleDp(skipBottomMargin);
		this.bannerBottomMargin = this.scaleDp(bannerBottomMargin);

		adBanner = new AdView(this);
		adBanner.setAdType(15);
		adBanner.setListener(this);
		adBanner.load(baseWidth, baseHeight, 7);

		rootLayout = new RelativeLayout(this);
		bannerContainer = new RelativeLayout(this);
		bannerContainer.setId(8755);
		LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootLayout.addView(bannerContainer, containerParams);

		skipButton = new ImageButton(this);
		// The id lets RelativeLayout rules refer to this button; the close button and the banner
		// are positioned against it.
		skipButton.setId(21964);
		skipButton.setOnClickListener(this);
		skipButton.setBackgroundColor(Color.RED);
		LayoutParams skipParam = new LayoutParams(skipWidth, skipHeight);
		skipParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		skipParam.topMargin = skipTopMargin;// skip按钮的上边距
		skipParam.bottomMargin = skipBottomMargin;// skip按钮的底边距
		bannerContainer.addView(skipButton, skipParam);

		closeButton = new ImageButton(this);
		closeButton.setId(21965);
		// Starts disabled and hidden, aligned to the skip button's top and placed to its right,
		// until onShow.
		closeButton.setEnabled(false);
		closeButton.setOnClickListener(this);
		closeButton.setBackgroundColor(Color.YELLOW);
		AdUtils.setVisible(closeButton, false);

		LayoutParams closeParam = new LayoutParams(closeWidth, closeHeight);
		closeParam.addRule(RelativeLayout.ALIGN_TOP, skipButton.getId());
		closeParam.addRule(RelativeLayout.RIGHT_OF, skipButton.getId());
		bannerContainer.addView(closeButton, closeParam);

		setContentView(rootLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back always counts as handled and closes through the same path; errors are swallowed so
		// true is still returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = true;
			try {
				finishWhenReady();
			} catch (Throwable th) {

			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
