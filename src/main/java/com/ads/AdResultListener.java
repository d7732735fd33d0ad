/*
 * Receives a JSON response, a success flag with a response code, or a JSON error.
 */
package com.ads;

import org.json.JSONObject;

public interface AdResultListener {

	public void onResponse(JSONObject obj);

	public void onResult(boolean successful, int response);

	public void onError(JSONObject obj);
}
