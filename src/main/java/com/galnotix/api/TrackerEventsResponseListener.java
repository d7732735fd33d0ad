/*
 * Drops every successful reply body unread, so nothing acts on what the server answers.
 */
package com.galnotix.api;

import com.android.volley.Response.Listener;

/**
 * Same empty behavior as StringResponseListener; the response is ignored.
 */
final class TrackerEventsResponseListener implements Listener<String>
{
	@Override
	public void onResponse(final String response)
	{
		// Do nothing
	}
}
