/*
 * Keeps the running Application in a static field so that code without a Context can reach it;
 * getInstance returns null until onCreate has run.
 */
package com.galnotix.main;

import android.app.Application;

/**
 * The application object; AppPreferences reaches the default shared preferences through it.
 */
public class GalnoTixApplication extends Application {

    private static GalnoTixApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static GalnoTixApplication getInstance() {
        return instance;
    }
}
