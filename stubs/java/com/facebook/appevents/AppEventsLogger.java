// Stand-in for the Facebook SDK's AppEventsLogger (app-install analytics, not used here): no-ops.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
