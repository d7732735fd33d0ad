/*
 * Registers a user. The constructor captures account details, social login data and device
 * details. getParams() maps all twelve values into form fields of a HIGH-priority Volley string
 * request. Every value passes through unchanged except apiLevel, which is converted from an int.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class SignUpRequest extends StringRequest {

	final String email;
	final String phone;
	final String password;
	final String socialType;
	final String manufactureName;
	final String model;
	/**
	 * apiLevel is the only int field. getParams() turns it into its decimal text, so a value of 21
	 * is sent as the string 21.
	 */
	final int apiLevel;
	final String iso;
	final String deviceImei;
	final String idToValidate;
	final String rateDocOrHosp;
	final String facebookId;

	SignUpRequest(final int method, final String url, final Listener<String> mainListener, final ErrorListener errorListener,
				  final String email, final String phone, final String password,
				  final String socialType, final String manufactureName, final String model, final int apiLevel,
				  final String iso, final String deviceImei, final String idToValidate,
				  final String rateDocOrHosp, final String facebookId) {
		super(method, url, mainListener, errorListener);
		this.email = email;
		this.phone = phone;
		this.password = password;
		this.socialType = socialType;
		this.manufactureName = manufactureName;
		this.model = model;
		this.apiLevel = apiLevel;
		this.iso = iso;
		this.deviceImei = deviceImei;
		this.idToValidate = idToValidate;
		this.rateDocOrHosp = rateDocOrHosp;
		this.facebookId = facebookId;
	}

	@Override protected Map<String, String> getParams() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("email", email);
		requestMap.put("phone", phone);
		requestMap.put("password", password);
		// The keys from SocialType to RateDocOrHosp start with a capital letter, while email,
		// phone, password and facebookId do not. The server sees these exact spellings, so keep
		// the casing when editing.
		requestMap.put("SocialType", socialType);
		requestMap.put("ManufactureName", manufactureName);
		requestMap.put("Model", model);
		// String.valueOf on an int never yields null. The String fields, by contrast, are stored
		// exactly as passed, null included.
		requestMap.put("APILevel", String.valueOf(apiLevel));
		requestMap.put("ISO", iso);
		requestMap.put("DeviceIMEI", deviceImei);
		requestMap.put("IDToValidate", idToValidate);
		requestMap.put("RateDocOrHosp", rateDocOrHosp);
		requestMap.put("facebookId", facebookId);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
