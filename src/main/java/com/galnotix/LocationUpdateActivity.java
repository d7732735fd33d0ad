package com.galnotix;

import android.app.Activity;
import android.os.Bundle;

/**
 * Choosing a locality by hand; its list and listeners come with the location issue.
 */
public class LocationUpdateActivity extends Activity {

    private static LocationUpdateActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static LocationUpdateActivity getInstance() {
        return instance;
    }
}
