/*
 * Static helpers read and write single values in the application's default shared preferences,
 * which they reach through the application instance's context. Every getter returns its default
 * when no preferences object comes back. Every writer then does nothing. Each write commits before
 * returning, so a value that is put can be read back at once by any caller. All members are static
 * and need no activity instance.
 */
package com.galnotix.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.galnotix.main.GalnoTixApplication;

public class AppPreferences extends PreferenceActivity
{
    /**
     * Looked up again on every call rather than cached. It needs GalnoTixApplication.getInstance()
     * to return the application before any helper runs.
     */
    private static SharedPreferences getPreferences()
    {
        return PreferenceManager.getDefaultSharedPreferences(GalnoTixApplication.getInstance().getApplicationContext());
    }
    private static SharedPreferences.Editor getEditor()
    {
        SharedPreferences preferences = getPreferences();
        // Returns null instead of throwing, and the put, remove and clear helpers test for that
        // null.
        return (preferences != null) ? preferences.edit() : null;
    }

    public static int getInt(String key, int defaultValue)
    {
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    public static void putInt(String key, int value)
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.putInt(key, value);
            // commit() writes synchronously on the calling thread, so a caller on the main thread
            // waits for the disk write; every writer below does the same.
            editor.commit();
        }
    }


    public static boolean getBoolean(String key, boolean defaultValue)
    {
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public static void putBoolean(String key, boolean value)
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static long getLong(String key, long defaultValue)
    {
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    public static void putLong(String key, long value)
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.putLong(key, value);
            editor.commit();
        }
    }

    public static String getString(String key, String defaultValue)
    {
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? preferences.getString(key, defaultValue) : defaultValue;
    }

    public static void putString(String key, String value)
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void remove(String key)
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Removes every key in the default preferences in one commit, including flags such as push_reg
     * and deviceID that the push and boot code read.
     */
    public static void clear()
    {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null)
        {
            editor.clear();
            editor.commit();
        }
    }

}
