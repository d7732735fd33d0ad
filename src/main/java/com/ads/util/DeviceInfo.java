/*
 * Static device values: the API level and system screen height are read once when the class loads,
 * and the referrer stays null until assigned.
 */
package com.ads.util;

import android.content.res.Resources;
import android.os.Build;

/**
 * What the SDK knows of the device: API level, screen height and the install referrer.
 */
public final class DeviceInfo {
	public static int sdkVersion = Build.VERSION.SDK_INT;
	/**
	 * Resources.getSystem() needs no Context. The height is the one at class load and is not
	 * updated afterwards.
	 */
	public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
	public static String referrer;
}
