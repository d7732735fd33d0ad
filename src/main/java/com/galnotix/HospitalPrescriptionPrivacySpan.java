/*
 * Link text on the prescription upload screen that opens the privacy policy in LoadUrlActivity. It
 * first flags that an external page was opened and logs the click.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/** Clickable span pointing to the Privacy Policy page. */
class HospitalPrescriptionPrivacySpan extends ClickableSpan
{
    /**
     * The host activity: source of the tracker and the context for the intent.
     */
    private final UploadHospitalPrescription prescription;

    HospitalPrescriptionPrivacySpan(UploadHospitalPrescription prescription)
    {
        this.prescription = prescription;
    }

    /**
     * Called only when the TextView holding the span passes clicks to it, as LinkMovementMethod
     * does.
     */
    @Override
    public void onClick(View arg0)
    {
        // call Google Analytic
        UploadHospitalPrescription.isExternalPageOpened = true;

        // The static flag above stays true after this click; nothing here clears it.
        prescription.tracker.send(MapBuilder.createEvent(
                "Upload Prescription", "Privacy Policy",
                "Privacy Policy", null).build());

        // "key" carries the page address and "title" the short heading, the same extras the terms
        // spans use.
        Intent intent = new Intent(prescription,
                LoadUrlActivity.class);
        intent.putExtra("key",
                "https://health.example//portal/privacypolicy.php");
        intent.putExtra("title", "PP");
        prescription.startActivity(intent);
    }
}
