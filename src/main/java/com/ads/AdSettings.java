/*
 * Holds one static flag that every AdView constructor sets to true and nothing here clears.
 */
package com.ads;

/**
 * Whether the SDK is in use: the first AdView initialises it.
 */
public final class AdSettings {
	public static boolean initialized;

	public static boolean isInitialized() {
		return initialized;
	}
}
