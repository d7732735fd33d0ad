package com.galnotix;

import android.app.Activity;

/**
 * The hospital screen; its content and listeners come with the hospital details issue.
 */
public class HospitalDetailsActivity extends Activity {
}
