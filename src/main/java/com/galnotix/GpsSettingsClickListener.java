/*
 * Click handler for a prompt to turn on location: it logs an analytics event, opens the system
 * location settings, sets flags noting that the settings were opened, stores a code for the
 * current GPS and network location state in preferences, and closes the dialog.
 */
package com.galnotix;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class GpsSettingsClickListener implements View.OnClickListener {
    final AutoDetection detection;
    final Dialog dialog;

    GpsSettingsClickListener(AutoDetection detection, Dialog dialog) {
        this.detection = detection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        detection.tracker.send(com.google.analytics.tracking.android.MapBuilder
                .createEvent("Auto Detection", "Turn On GPS", "Turn On GPS", null).build());

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // startActivity does not wait for the user, so the states read below are those at the
        // moment of the click, not after any change made in settings.
        detection.startActivity(intent);

        AppUtils.gpsCheckEnabled = false;
        AutoDetection.locationSettingsOpened = true;

        boolean gpsOn = detection.isGpsOn();
        boolean networkLocationOn = detection.isNetworkLocationOn();

        // Codes: "-3" means both on, "-2" GPS only, "-1" network location only, and "0" neither.
        if (gpsOn && networkLocationOn) {
            AppPreferences.putString("gprs_status", "-3");
        } else if (gpsOn) {
            AppPreferences.putString("gprs_status", "-2");
        } else if (networkLocationOn) {
            AppPreferences.putString("gprs_status", "-1");
        } else if (!networkLocationOn && !gpsOn) {
            AppPreferences.putString("gprs_status", "0");
        } else {
            AppPreferences.putString("gprs_status", "-4");
        }

        dialog.dismiss();
    }
}
