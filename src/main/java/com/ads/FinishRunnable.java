/*
 * Queued wrapper that calls releaseAndFinish on its SplashAdActivity when the task runs.
 */
package com.ads;

final class FinishRunnable implements Runnable {
	private SplashAdActivity activity;

	FinishRunnable(SplashAdActivity splashAdActivity) {
		activity = splashAdActivity;
	}

	@Override
	public final void run() {
		activity.releaseAndFinish();
	}

}
