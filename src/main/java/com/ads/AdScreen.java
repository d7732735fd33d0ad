/*
 * Builds a full-screen activity in code: a root layout holds a container for the AdView's view,
 * plus a 40 dp red dismiss button pinned top right. The ad is loaded for the display's pixel size,
 * and a one-shot timer runs CloseTimerTask after the delay. close() and onDestroy() both cancel
 * that timer. close() also empties both layouts before finish(), and onDestroy() destroys the
 * AdView.
 */
package com.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ads.core.AdView;

import java.util.Timer;

/**
 * Shows an ad for a time (extra "time", seconds) and then closes; the dismiss button closes it
 * earlier.
 */
public class AdScreen extends Activity {
	RelativeLayout root;
	RelativeLayout container;
	private Timer timer;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new RelativeLayout(this);
		container = new RelativeLayout(this);
		root.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		adView = new AdView(this);
		container.addView(adView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The request size is the whole display in pixels, and 7 goes into the request unchanged
		// as pos.
		adView.load(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 7);

		ImageButton dismiss = new ImageButton(this);
		dismiss.setBackgroundColor(Color.RED);
		dismiss.setOnClickListener(new DismissClickListener(this));
		// dp becomes pixels by density, so at density 2.0 the button is 80 px square.
		LayoutParams dismissParams = new LayoutParams(DisplayUtils.dpToPx(this, 40), DisplayUtils.dpToPx(this, 40));
		dismissParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		dismissParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// It is added to root after the container, so it draws above the ad.
		root.addView(dismiss, dismissParams);
		setContentView(root);

		timer = new Timer();
		// The delay is the "time" extra in seconds, or 5 when absent, which gives 5000 ms; the
		// long literal keeps the product in long arithmetic.
		timer.schedule(new CloseTimerTask(this), getIntent().getIntExtra("time", 5) * 1000L);
	}

	final void close() {
		// Cancelling here stops a pending CloseTimerTask. onDestroy cancels again, which a Timer
		// allows.
		timer.cancel();
		container.removeAllViews();
		root.removeAllViews();
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		adView.destroy();
	}
}
