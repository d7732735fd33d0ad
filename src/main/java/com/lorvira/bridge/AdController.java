/*
 * Tracks the ad's view state and size and reports each change to the page through addProperty.
 * Sizes arrive and are reported in dp, and setSize turns them into pixels for the layout params.
 * expand records EXPANDED. close steps back one level: an expanded ad returns to the default size,
 * and any other state becomes HIDDEN and fires the listener's onClose.
 */
package com.lorvira.bridge;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.ads.DisplayUtils;

/**
 * The ad's state (default, expanded, hidden) and size, told to the page as they change. Sizes are
 * in density-independent pixels, as the page gives and gets them.
 */
final class AdController extends AdHolder {
	/**
	 * Set in dp by AdContainer.setupLayout; close restores these after an expand.
	 */
	int defaultWidth;
	int defaultHeight;
	private ViewState state = ViewState.DEFAULT;

	AdController(AdContainer adView) {
		super(adView);
	}

	/** Back to the default state with a fresh page-side bridge. */
	void reset() {
		state = ViewState.DEFAULT;
		// Re-running BRIDGE_SCRIPT replaces window.mraidbridge, which drops every earlier property
		// and page listener.
		getAdView().runScript(AdContainer.BRIDGE_SCRIPT);
	}

	void setAdVisible(boolean visible) {
		getAdView().runScript("window.mraidbridge.fireChangeEvent({viewable: " + visible + "});");
	}

	void setAdVisible(boolean visible, ViewState state) {
		this.state = state;
		setAdVisible(visible);
		getAdView().addProperty(StateChange.of(state));
	}

	void expand(String url, int width, int height, boolean useCustomClose, boolean lockOrientation) {
		AdContainer adView = getAdView();
		// The size is applied before the state changes, so the page receives its size change
		// before state expanded.
		setSize(width, height);
		if (url != null) {
			adView.loadUrl(url);
		}
		// The orientation lock applies only when the view's context is an Activity; otherwise the
		// flag has no effect.
		if (lockOrientation && adView.getContext() instanceof Activity) {
			((Activity) adView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		}
		state = ViewState.EXPANDED;
		adView.addProperty(StateChange.of(state));
	}

	/** An expanded ad goes back to its default size; otherwise the ad is hidden and closes. */
	void close() {
		AdContainer adView = getAdView();
		if (state == ViewState.EXPANDED) {
			setSize(defaultWidth, defaultHeight);
			state = ViewState.DEFAULT;
			adView.addProperty(StateChange.of(state));
		} else {
			state = ViewState.HIDDEN;
			adView.addProperty(StateChange.of(state));
			if (adView.listener != null) {
				adView.listener.onClose();
			}
		}
	}

	private void setSize(int width, int height) {
		AdContainer adView = getAdView();
		ViewGroup.LayoutParams params = adView.getLayoutParams();
		// With no layout params the view is not resized, but the page is still told the new size.
		if (params != null) {
			params.width = DisplayUtils.dpToPx(adView.getContext(), width);
			params.height = DisplayUtils.dpToPx(adView.getContext(), height);
			adView.setLayoutParams(params);
		}
		adView.addProperty(new SizeChange(width, height));
	}
}
