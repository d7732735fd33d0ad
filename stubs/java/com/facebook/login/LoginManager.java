// Stand-in for the Facebook SDK's LoginManager (a sign-in service): it signs nobody in. Only a
// test's own call to setTestUser provides a user; with none set, a login attempt reports onCancel.
// No Facebook screen and no network; the outcome is delivered on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** The profile a test has set (the Graph "me" object), or null: nobody can sign in. */
    private static String testUserJson;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the user the next login signs in, as the Graph "me" JSON, for example
     * {"id":"1001","email":"user@example.com","name":"Test User"}. Null removes the user (and
     * signs out), so logins report cancel again.
     */
    public static synchronized void setTestUser(String profileJson) {
        if (profileJson != null) {
            try {
                new JSONObject(profileJson);
            } catch (JSONException e) {
                throw new IllegalArgumentException("test user is not a JSON object: " + profileJson, e);
            }
        } else {
            AccessToken.setCurrentAccessToken(null);
        }
        testUserJson = profileJson;
    }

    /** The test user's profile (a fresh copy), or null when none is set. Read by GraphRequest. */
    public static synchronized JSONObject getTestUser() {
        try {
            return testUserJson == null ? null : new JSONObject(testUserJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored; the SDK's LoginManager registers with it and reports the
        // outcome through its onActivityResult.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final JSONObject user = getTestUser();
        final LoginResult result;
        if (user == null) {
            result = null;
        } else {
            // The token carries only the profile id; the permissions asked for are not recorded,
            // unlike on the SDK's token.
            AccessToken token = new AccessToken(user.optString("id", null));
            AccessToken.setCurrentAccessToken(token);
            result = new LoginResult(token);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (result == null) {
                target.onCancel();
            } else {
                target.onSuccess(result);
            }
        });
    }

    public void logOut() {
        // Only the token is cleared; the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
