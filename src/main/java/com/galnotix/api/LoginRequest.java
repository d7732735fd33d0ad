package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Login request carrying a phone number and a password.
 */
final class LoginRequest extends aj
{
	final String phone;
	final String password;

	LoginRequest(final int method, final String url, final aa<String> mainListener,
				 final z errorListener, final String phone, final String password)
	{
		super(method, url, mainListener, errorListener);
		this.phone = phone;
		this.password = password;
	}

	@Override protected Map<String, String> p()
	{
		// These two entries are the whole map, and both values are put in unchanged.
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("phone", phone);
		requestMap.put("password", password);
		return requestMap;
	}

	@Override
	public t u()
	{
		return t.HIGH;
	}
}
