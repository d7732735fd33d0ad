package com.galnotix.main;

/**
 * The timing switch: set only by SplashActivity from AppUtils.readCityCodes(). While
 * REQUEST_COUNTER is 1 the screens log their load timings with STATUS_TEXT as the tag.
 */
public final class AppConstants {

    public static int REQUEST_COUNTER = 0;
    public static String STATUS_TEXT = "";
    /** Cleared when a saved doctor or hospital is opened from a list. */
    public static boolean IS_UPDATE_PENDING = false;
}
