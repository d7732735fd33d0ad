/*
 * Accepts a Volley string response and does nothing with it.
 */
package com.galnotix.api;

import com.android.volley.Response.Listener;

final class StringResponseListener implements Listener<String>
{

	@Override public void onResponse(final String response)
	{
	}
}
