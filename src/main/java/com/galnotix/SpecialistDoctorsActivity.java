package com.galnotix;

import android.app.Activity;

/**
 * The doctors tab; its list and listeners come with the doctors issue.
 */
public class SpecialistDoctorsActivity extends Activity {
}
