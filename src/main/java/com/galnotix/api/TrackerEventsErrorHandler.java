/*
 * Swallows every Volley failure it receives: nothing is logged, shown or retried from here.
 */
package com.galnotix.api;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Same empty behavior as ErrorHandler; the error is ignored.
 */
final class TrackerEventsErrorHandler implements ErrorListener
{
	@Override
	public void onErrorResponse(final VolleyError error)
	{
		// Do nothing
	}
}
