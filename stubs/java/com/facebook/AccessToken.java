// Stand-in for the Facebook SDK's AccessToken: the token of the user the stand-in LoginManager
// signed in (only ever a test's user); there is none until then.
package com.facebook;

public final class AccessToken {

    /**
     * Kept in memory only; the SDK also caches the current token on disk.
     */
    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    @Override
    public String toString() {
        return "AccessToken{userId=" + userId + "}";
    }
}
