package com.galnotix.api;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Empty callback; any VolleyError passed in is ignored.
 */
final class ErrorHandler implements ErrorListener
{

	@Override public void onErrorResponse(VolleyError error)
	{
	}
}
