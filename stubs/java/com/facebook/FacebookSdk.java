// Stand-in for the Facebook SDK's FacebookSdk (a sign-in service, not used here): there is nothing
// to set up, so initialising does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
