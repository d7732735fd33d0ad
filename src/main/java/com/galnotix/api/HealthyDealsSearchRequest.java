/*
 * Returns the reply as a String to the listener, and Volley's queue serves it ahead of normal- and
 * low-priority requests.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

/**
 * Its only change from StringRequest is returning Priority.HIGH from getPriority().
 */
final class HealthyDealsSearchRequest extends StringRequest {
  HealthyDealsSearchRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener) {
    // The url has to carry any query values, since no getParams override adds a body.
    super(method, url, mainListener, errorListener);
  }

  @Override public Priority getPriority() {
    return Priority.HIGH;
  }
}
