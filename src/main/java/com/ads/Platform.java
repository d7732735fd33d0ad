/*
 * Static helpers that start system activities from any Context, plus a lookup of the status bar
 * height.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands phone calls, text messages and links to the system's apps.
 */
public final class Platform {

	public static void dial(Context context, String number) {
		startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	public static void sendSms(Context context, String number, String body) {
		// An smsto: uri with ACTION_SENDTO goes to messaging apps, and the text travels in the
		// sms_body extra.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
		intent.putExtra("sms_body", body);
		startActivity(context, intent);
	}

	public static void startActivity(Context context, Intent intent) {
		// A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added; an
		// Activity starts into its own task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static int getStatusBarHeight(Context context) {
		// Looks up the platform's status_bar_height dimension by name and gives 0 when the id is
		// not found.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
