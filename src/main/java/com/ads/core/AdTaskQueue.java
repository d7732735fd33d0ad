/*
 * Posts tasks to the main looper from any thread, using a new Handler each time, and tells whether
 * the caller is on the main thread.
 */
package com.ads.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the SDK's view work on the main thread.
 */
public final class AdTaskQueue {

	public static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public static void postDelayed(Runnable task, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
