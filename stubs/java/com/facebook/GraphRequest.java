// Stand-in for the Facebook SDK's GraphRequest (only the "me" request). No network: the profile
// comes from the test user set with LoginManager.setTestUser, and only for the access token of the
// current sign-in; any other request gets an error response. The answer is delivered on the main
// looper, as the real request's is.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** A "fields" entry (comma-separated) picks the profile fields; without it, id and name. */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Returns nothing, unlike the SDK's executeAsync, which returns the GraphRequestAsyncTask that
     * runs the request.
     */
    public void executeAsync() {
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse answer() {
        JSONObject profile = LoginManager.getTestUser();
        // A token passes only if it is the very object now current; the SDK instead sends the
        // token and lets the server judge it.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken() || profile == null) {
            return new GraphResponse(null, new FacebookRequestError("no signed-in user for this access token"));
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            fields = "id,name";
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    me.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        return new GraphResponse(me, null);
    }
}
