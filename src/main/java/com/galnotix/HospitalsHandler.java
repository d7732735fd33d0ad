/*
 * Every message, whatever its what value or contents, runs a hospital search with the activity's
 * current pendingSearch value on this handler's thread.
 */
package com.galnotix;

import android.os.Handler;
import android.os.Message;

class HospitalsHandler extends Handler {
        final HospitalsActivity activity;

        HospitalsHandler(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.searchHospitals(activity.pendingSearch);
        }
    }
