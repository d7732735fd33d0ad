package com.galnotix;

import android.app.Activity;

/**
 * Sign-in and sign-up; its screen and listeners come with the profile and account issue.
 */
public class RegisterActivity extends Activity {

    public static boolean registerFlag = false;
}
