package com.galnotix;

import android.app.Activity;
import android.os.Bundle;

/**
 * The home screen; its search, drawer and listeners come with the hospitals and home issue.
 */
public class HomeScreen extends Activity {

    private static HomeScreen instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static HomeScreen getInstance() {
        return instance;
    }
}
