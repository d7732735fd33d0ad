package com.ads;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.lorvira.bridge.AdContainer;

/**
 * When the outgoing animation ends, replaces the layout's content with a new view from the
 * provider.
 */
final class ViewSwapListener implements Animation.AnimationListener {
	private AdLayout	View;
	private View	mOldView;

	ViewSwapListener(AdLayout adView, View oldView) {
		View = adView;
		mOldView = oldView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// AdContainer views are destroyed explicitly before they are removed.
		if (mOldView instanceof AdContainer) {
			((AdContainer) mOldView).destroy();
		}
		View.removeAllViews();
		// The new view takes the layout's current size. adProvider must be non-null here.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(View.getWidth(), View.getHeight());
		
		View.currentView = View.adProvider.createView();
		View.addView(View.currentView, params);
		View.attachView(View.currentView);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
