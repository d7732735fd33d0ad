package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the device id.
 */
final class DeviceRequest extends aj {

	final String userDeviceId;

	DeviceRequest(final int method, final String url, aa<String> mainListener,
				  z errorListener, final String userDeviceId) {
		super(method, url, mainListener, errorListener);
		this.userDeviceId = userDeviceId;
	}

	@Override protected Map<String, String> p() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		// Same userDeviceID spelling as SubscriptionRequest.
		requestMap.put("userDeviceID", userDeviceId);
		return requestMap;
	}

	@Override
	public t u() {
		return t.HIGH;
	}
}
