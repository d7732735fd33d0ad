// Stand-in for Google Play services' ConnectionResult (the old location API is not served on
// Maven Central): the result codes the app compares against.
package com.google.android.gms.common;

public final class ConnectionResult {

    /**
     * Only SUCCESS is defined; the real class also names the error codes.
     */
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
