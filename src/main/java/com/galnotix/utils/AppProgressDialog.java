/*
 * A progress dialog that is always indeterminate, plus a static counter that every screen shares
 * through the class.
 */
package com.galnotix.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog. backPressCount is the screens' shared double-back-to-exit counter.
 */
public class AppProgressDialog extends ProgressDialog {

    public static int backPressCount = 0;

    public AppProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
