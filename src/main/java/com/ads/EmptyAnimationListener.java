/*
 * Animation listener that ignores all three events; showAnimated attaches it so the animation set
 * has a listener that adds no behavior.
 */
package com.ads;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
