/*
 * Collects the device's current cell tower identifiers and Wi-Fi connection identifiers, sends
 * them to ApiClient.fetchGeolocation, then passes the reply to the activity's parseGeoResponse
 * followed by handleLocationResult. The run writes into the activity's csv_map and relies on the
 * activity for system services.
 */
package com.galnotix.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;

class CellInfoRunnable implements Runnable {

	final LocationActivity activity;

	CellInfoRunnable(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {

			// Each id stays zero when no cell location or operator string is available.
			int mnc = 0, mcc = 0, lac = 0, cid = 0;
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			String networkOperator = telephonyManager.getNetworkOperator();
			int phoneType = telephonyManager.getPhoneType();
			if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
				GsmCellLocation location = (GsmCellLocation) telephonyManager
						.getCellLocation();
				if (location != null) {
					lac = location.getLac();
					cid = location.getCid();
				}

			} else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
				CdmaCellLocation location = (CdmaCellLocation) telephonyManager
						.getCellLocation();
				// CDMA ids are sent in the slots of the GSM ones
				if (location != null) {
					lac = location.getNetworkId();
					cid = location.getBaseStationId();
					mnc = location.getSystemId();
				}
			}

			// The operator string is MCC then MNC, so "12345" gives mcc 123 and mnc 45.
			if (!TextUtils.isEmpty(networkOperator)) {
				mcc = Integer.parseInt(networkOperator.substring(0, 3));
				if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
					mnc = Integer.parseInt(networkOperator.substring(3));
				}
			}

			WifiManager wifiManager = (WifiManager) activity
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager.getConnectionInfo();

			String macAddress = "";
			String bssId = "";

			if (info.getMacAddress() != null) {
				macAddress = info.getMacAddress();

			}
			if (info.getBSSID() != null) {
				bssId = info.getBSSID();
			}

			// On the first request only, when all four cell ids are zero and a MAC address was
			// found, the location source column is recorded as Wifi.
			if (AppConstants.REQUEST_COUNTER == 1) {
				if (mcc == 0 && mnc == 0 && lac == 0 && cid == 0) {
					if (!macAddress.equals("") && macAddress != null)
						activity.csv_map.put("A14_GPS/Cell/Wifi", "Wifi");
				}
			}

			// Arguments go in the order mnc, mcc, cid, lac, and the Wi-Fi values are empty strings
			// when absent.
			String geoResponse = ApiClient.fetchGeolocation(mnc, mcc, cid, lac,
					macAddress, bssId);
			activity.parseGeoResponse(geoResponse);
			activity.handleLocationResult();

		} catch (Exception e) {
			// Any failure is reported to Flurry and swallowed, so parseGeoResponse and
			// handleLocationResult are skipped.
			FlurryAgent.onError("Error in Fetching Cell Information",
					e.getMessage(), e.getClass().getName());
			e.printStackTrace();
		}
	}
}
