/*
 * Runnable that calls closeAd on its activity; tryClose posts it when the caller is not on the
 * main thread.
 */
package com.ads;

final class CloseRunnable implements Runnable {
	private AdActivity activity;

	CloseRunnable(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.closeAd();
	}
}
