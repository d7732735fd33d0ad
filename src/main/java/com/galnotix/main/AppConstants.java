/*
 * Process-wide mutable flags that screens read and write directly; as plain statics they return to
 * these values whenever the process starts.
 */
package com.galnotix.main;

/**
 * The timing switch: set only by SplashActivity from AppUtils.readTimingSwitch(). While
 * REQUEST_COUNTER is 1 the screens log their load timings with STATUS_TEXT as the tag.
 */
public final class AppConstants {

    public static int REQUEST_COUNTER = 0;
    public static String STATUS_TEXT = "";
    /** Set when a favourite was added or removed, so the favourites list reloads; cleared when one is opened. */
    public static boolean IS_UPDATE_PENDING = false;
}
