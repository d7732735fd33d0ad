/*
 * Timer task that, when it fires, queues a ClearAndFinishRunnable through AdTaskQueue instead of
 * touching the screen itself.
 */
package com.ads;

import com.ads.core.AdTaskQueue;

import java.util.TimerTask;

final class CloseTimerTask extends TimerTask {
	final AdScreen owner;

	CloseTimerTask(AdScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		AdTaskQueue.post(new ClearAndFinishRunnable(this));
	}
}
