/*
 * Submits a phone number and password as form fields of a HIGH-priority Volley string request. The
 * response body and any error go to the listeners given to the constructor.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class LoginRequest extends StringRequest
{
	final String phone;
	final String password;

	LoginRequest(final int method, final String url, final Listener<String> mainListener,
				 final ErrorListener errorListener, final String phone, final String password)
	{
		super(method, url, mainListener, errorListener);
		this.phone = phone;
		this.password = password;
	}

	/**
	 * Keys are phone and password in lowercase. The values are passed exactly as captured, with no
	 * trimming or encoding beyond what Volley applies to the form body.
	 */
	@Override protected Map<String, String> getParams()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("phone", phone);
		requestMap.put("password", password);
		return requestMap;
	}

	@Override
	public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
