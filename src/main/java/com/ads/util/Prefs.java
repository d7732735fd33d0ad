/*
 * Writes strings to the private "ads" preferences file. apply() saves in the background and
 * reports no failure.
 */
package com.ads.util;

import android.content.Context;

/**
 * The SDK's own preferences file.
 */
public final class Prefs {
	public static final String NAME = "ads";

	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
