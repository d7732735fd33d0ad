package com.galnotix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallButtonClickListener implements View.OnClickListener {
    final HealthyDealDetailsActivity activity;

    CallButtonClickListener(HealthyDealDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the dialer with the deal's phone number; a deal without one shows a toast.
     */
    public void onClick(View v) {
        String phone = activity.dealsInfo.getPhone();
        if (phone != null && phone.trim().length() > 0 && !phone.equalsIgnoreCase("null")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } else {
            Toast.makeText(activity, "Phone number does not exist", Toast.LENGTH_SHORT).show();
        }
    }
}
