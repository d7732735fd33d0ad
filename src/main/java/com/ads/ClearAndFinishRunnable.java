/*
 * Empties the owning AdScreen's container and root views, then finishes that screen, swallowing
 * any throwable raised along the way.
 */
package com.ads;

final class ClearAndFinishRunnable implements Runnable {
	private CloseTimerTask task;

	ClearAndFinishRunnable(CloseTimerTask timerTask) {
		task = timerTask;
	}

	@Override
	public final void run() {
		try {
			task.owner.container.removeAllViews();
			task.owner.root.removeAllViews();
			task.owner.finish();
		} catch (Throwable ex) {
		}
	}

}
