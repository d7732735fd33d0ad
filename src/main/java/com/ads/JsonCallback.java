/*
 * Callback with one method, which hands a JSON object to its receiver.
 */
package com.ads;

import org.json.JSONObject;

public interface JsonCallback {

	public void onResponse(JSONObject object);
}
