/*
 * When the outgoing view's animation ends, this listener destroys that view if it is an
 * AdContainer. It then empties the layout and adds a new view from the layout's ad provider, and
 * currentView is replaced before attachView receives it.
 */
package com.ads;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.lorvira.bridge.AdContainer;

final class ViewSwapListener implements Animation.AnimationListener {
	private AdLayout	layout;
	private View	oldView;

	ViewSwapListener(AdLayout layout, View oldView) {
		this.layout = layout;
		this.oldView = oldView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (oldView instanceof AdContainer) {
			((AdContainer) oldView).destroy();
		}
		layout.removeAllViews();
		// The new view is sized from the layout's width and height at the moment the animation
		// ends.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layout.getWidth(), layout.getHeight());
		
		layout.currentView = layout.adProvider.createView();
		layout.addView(layout.currentView, params);
		layout.attachView(layout.currentView);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
