/*
 * Callbacks through which an ad view reports load results, clicks, showing and closing to its
 * host.
 */
package com.ads;

import java.util.HashMap;

public interface AdEventListener {
	public void onResult(HashMap<String, Object> result);

	public void onAdClick();

	public void onShow();

	public void onClose();
}
