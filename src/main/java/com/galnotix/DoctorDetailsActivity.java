package com.galnotix;

import android.app.Activity;

/**
 * The doctor screen; its content and listeners come with the doctors issue.
 */
public class DoctorDetailsActivity extends Activity {
}
