/*
 * Timer task that checks whether an AdLayout's window has focus. On the first run where it does,
 * the task calls the layout's focus listener if one is set. It then cancels the timer it was
 * given, which stops the checks.
 */
package com.ads;

import java.util.Timer;
import java.util.TimerTask;

import com.ads.util.AdUtils;

final class WindowFocusTask extends TimerTask {
	private AdLayout	view;
	private Timer timer;

	WindowFocusTask(AdLayout layout, Timer focusTimer) {
		view = layout;
		timer = focusTimer;
	}

	@Override
	public final void run() {
		String log = " run  shown " + view.isShown() + " " + view.hasWindowFocus() + " isEnable "
			+ view.isEnabled() + " " + view.isClickable() + view.isFocused() + "   " + view.getVisibility();
		AdUtils.trace();

		if (view.hasWindowFocus()) {
			 
			 if (view.focusListener!=null) {
				 view.focusListener.onWindowFocused();
			 }
			// The timer is cancelled even when no focus listener is set.
			timer.cancel();
		}
	}
}
