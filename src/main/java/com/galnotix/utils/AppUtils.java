/*
 * Static helpers whose only state is the public timing and location fields, which any screen may
 * read and overwrite.
 */
package com.galnotix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;

import com.galnotix.R;
import com.galnotix.main.GalnoTixApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: network checks, the styled progress message, the token
 * encoding and the load-timing log that runs while AppConstants.REQUEST_COUNTER is 1.
 */
public final class AppUtils {

    /** Name of the timing switch file in the app's external files folder ("counter,status"). */
    public static final String TIMING_FILE = "TestLocSV.csv";

    public static boolean flagEnabled = false;
    /** When a screen began loading. */
    public static long startMillis;
    /** When the screen's first view was shown. */
    public static long screenStartTime;
    /** When the request was sent. */
    public static long requestStartMillis;
    /** When its response arrived. */
    public static long requestEndMillis;
    // location: set by the location dialogs
    public static boolean accuracyDialogVisible = false;
    public static boolean gpsEnabled = false;
    public static boolean gpsRequested = false;
    public static boolean gpsCheckEnabled = false;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network yields false here and "NONE" in getNetworkType.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // getTypeName gives the network's type name, such as "WIFI" or "MOBILE".
        return info == null ? "NONE" : info.getTypeName();
    }

    public static String encode(String value) {
        // Uses the platform's default charset; NO_WRAP keeps the result on one line with no
        // trailing newline.
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    /** The bitmap as a Base64 JPEG, as the server takes an uploaded picture. */
    public static String encodeBitmap(android.graphics.Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality 90 of 100; the compressed JPEG bytes, not the raw pixels, are what get encoded.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The largest power-of-two sample size that keeps the decoded image at least the requested size. */
    public static int calculateInSampleSize(android.graphics.BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Keeps doubling while both halved sides still reach the request. Example: height 2000 and
        // width 1500 with a request of 400 by 300. Size 2 gives 1000 by 750 and size 4 gives 500
        // by 375. Size 8 would give a height of 250, below 400, so the method returns 4. A source
        // already smaller than the request gives 1.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** The first line of the timing switch file, or "" when there is none. */
    public static String readTimingSwitch() {
        // Runs before the try, so the application object must exist; only failures to open or read
        // the file become "".
        File dir = GalnoTixApplication.getInstance().getExternalFilesDir(null);
        File file = new File(dir, TIMING_FILE);
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line is read and trimmed; an empty file also gives "".
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** The message in the app's header colour, for progress dialogs. */
    public static CharSequence formatMessage(Context context, String message) {
        SpannableString styled = new SpannableString(message);
        // The span covers the whole message, and EXCLUSIVE_EXCLUSIVE leaves text inserted later at
        // either edge uncoloured.
        styled.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.screen_header)), 0,
                message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** The current time, as the timing log records it. */
    public static String getStartTime() {
        // Each call makes a new formatter, so no formatter is shared across threads; Locale.US
        // keeps the digits ASCII on every device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /** Milliseconds from the screen's start to the response. */
    public static String getTotalTime() {
        // Both fields must be set for the current screen first; for example, a start of 1000 and
        // an end of 1750 give "750".
        return String.valueOf(requestEndMillis - startMillis);
    }

    public static void logPerformance(String event, String screen, String api, String start, String response,
                                      String render, String total, String network, String serverTime, String tag) {
        // Writes one comma-joined line under the "Timing" tag; a value that itself contains a
        // comma shifts the columns that follow it.
        Log.i("Timing", event + "," + screen + "," + api + "," + start + "," + response + "," + render + ","
                + total + "," + network + "," + serverTime + "," + tag);
    }

    /** Opens the route from the first point to the second in a maps app. */
    public static void openDirections(Context context, double fromLat, double fromLon, double toLat, double toLon) {
        // The coordinates go into saddr and daddr as Java's text form of a double; for example,
        // 12.5 and 77.25 become "12.5,77.25".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + fromLat + ","
                + fromLon + "&daddr=" + toLat + "," + toLon));
        // startActivity throws ActivityNotFoundException when no app can handle the view intent.
        context.startActivity(intent);
    }
}
