/*
 * Swaps ad views inside a RelativeLayout with half-second alpha fades. rotate() fades out
 * currentView and hands the swap to a ViewSwapListener built with that view, and attachView()
 * fades a given view in. Two kinds of timer poll from the moment they start: attaching to a window
 * starts a SizeCheckTask every 200 ms, and each attached view gets its own WindowFocusTask every
 * 200 ms. Both tasks are given this layout itself, so they can reach its package fields.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.util.Timer;

/**
 * A banner that rotates the views its provider makes: rotate() fades the shown view out and the
 * provider's next view in. Once laid out it reports its size and position to the provider, and
 * each new view's first window focus to the focus listener.
 */
public class AdLayout extends RelativeLayout {

	public interface AdProvider {
		View createView();

		void onPositionChanged(int width, int height, int pos);
	}

	public interface FocusListener {
		void onWindowFocused();
	}

	int width, height;
	AdProvider adProvider;
	FocusListener focusListener;
	Timer sizeCheckTimer;
	View currentView;

	public AdLayout(Context context, AdProvider provider, FocusListener listener) {
		super(context);
		adProvider = provider;
		focusListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		sizeCheckTimer = new Timer();
		// Runs at once and then every 200 ms for as long as the timer lives; each attach to a
		// window makes a new timer.
		sizeCheckTimer.schedule(new SizeCheckTask(this), 0, 200);
	}

	public void rotate() {
		Animation out = new AlphaAnimation(1f, 0f);
		out.setDuration(500);
		// The listener is built with the outgoing view, which may be null, before the branch, so
		// both paths swap through the same listener.
		ViewSwapListener swap = new ViewSwapListener(this, currentView);
		// With nothing shown there is nothing to fade, so the end of the fade-out is run at once
		// and the swap happens with no 500 ms wait.
		if (currentView == null) {
			swap.onAnimationEnd(out);
		} else {
			out.setAnimationListener(swap);
			currentView.startAnimation(out);
		}
	}

	void attachView(View view) {
		Animation in = new AlphaAnimation(0f, 1f);
		in.setDuration(500);
		view.startAnimation(in);
		Timer focusTimer = new Timer();
		// The timer is passed to the task along with this layout, and polling starts immediately.
		focusTimer.schedule(new WindowFocusTask(this, focusTimer), 0, 200);
	}
}
