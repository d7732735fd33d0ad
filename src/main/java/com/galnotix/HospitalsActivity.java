package com.galnotix;

import android.app.Activity;
import android.os.Bundle;

/**
 * The hospital list tab; its list, search and listeners come with the hospitals issue.
 */
public class HospitalsActivity extends Activity {

    private static HospitalsActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static HospitalsActivity getInstance() {
        return instance;
    }
}
