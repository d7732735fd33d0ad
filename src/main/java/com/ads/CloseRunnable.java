package com.ads;

/**
 * Lets a queued task close the activity through closeAd.
 */
final class CloseRunnable implements Runnable {
	private AdActivity activity;

	CloseRunnable(AdActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		activity.closeAd();
	}
}
