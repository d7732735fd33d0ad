package com.galnotix;

import android.app.Activity;
import android.os.Bundle;

/**
 * The doctor screen; its content and listeners come with the doctors issue.
 */
public class DoctorDetailsActivity extends Activity {

    private static DoctorDetailsActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static DoctorDetailsActivity getInstance() {
        return instance;
    }
}
