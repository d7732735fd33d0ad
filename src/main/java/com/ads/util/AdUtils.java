/*
 * Stateless static helpers whose only shared value is the log tag.
 */
package com.ads.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ads.Platform;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's log, map, view and JSON helpers.
 */
public final class AdUtils {
	private static final String TAG = "AdSdk";

	/** Logs the calling method. */
	public static void trace() {
		// Index 0 of the new Throwable's stack is trace() itself, so index 1 is the method that
		// called it.
		Log.v(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
	}

	public static void logVerbose(String message) {
		Log.v(TAG, message);
	}

	public static void logDebug(String message) {
		Log.d(TAG, message);
	}

	public static void logInfo(String message) {
		Log.i(TAG, message);
	}

	public static void logError(Throwable error, String message) {
		Log.e(TAG, message, error);
	}

	/**
	 * The result is a mutable HashMap, so callers may add more entries.
	 */
	public static HashMap<String, Object> mapOf(String key, Object value) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/** Shows and enables the view, or hides and disables it. */
	public static void setVisible(View view, boolean visible) {
		// GONE also gives up the view's layout space, unlike INVISIBLE.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view.setEnabled(visible);
	}

	/** Opens the params' url outside the app. */
	public static void openExternal(Context context, Map<String, String> params) {
		// The call goes through Platform.startActivity, so a non-Activity context gets NEW_TASK;
		// the map is expected to hold a "url" entry.
		Platform.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(params.get("url"))));
	}

	/** The JSON object, or null if the text is none. */
	public static JSONObject parseJson(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException | NullPointerException e) {
			return null;
		}
	}
}
