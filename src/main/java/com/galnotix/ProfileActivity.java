package com.galnotix;

import android.app.Activity;

/**
 * The profile tab; its menu and listeners come with the profile issue.
 */
public class ProfileActivity extends Activity {
}
