package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries user, request, device, message and notification-type values.
 */
final class NotificationRequest extends aj {

	final String userId;
	final String requestId;
	final String message;
	final String deviceId;
	final String notificationType;

	NotificationRequest(final int method, final String url, final aa<String> mainListener,
						final z errorListener, final String userId, final String requestId, final String message,
						final String deviceId, final String notificationType) {
		super(method, url, mainListener, errorListener);
		this.userId = userId;
		this.requestId = requestId;
		this.message = message;
		this.deviceId = deviceId;
		this.notificationType = notificationType;
	}

	@Override
	protected Map<String, String> p() {
		// Keys here are snake_case (user_id, request_id), unlike the camelCase keys of the other
		// requests in this package.
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("user_id", userId);
		requestMap.put("request_id", requestId);
		requestMap.put("message", message);
		requestMap.put("device_id", deviceId);
		requestMap.put("notification_type", notificationType);
		return requestMap;
	}

	@Override
	public t u() {
		return t.HIGH;
	}
}
