/*
 * Makes a piece of text open the terms page: a click records an analytics event and starts
 * LoadUrlActivity with the page address under "key" and a title under "title".
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/** Clickable span that points to terms and conditions page when clicked. */
class PrescriptionTermsSpan extends ClickableSpan
{
    private final UploadHospitalPrescription prescription;

    PrescriptionTermsSpan(UploadHospitalPrescription prescription)
    {
        this.prescription = prescription;
    }

    @Override
    public void onClick(View arg0)
    {
        // The flag is static, so it is set for the UploadHospitalPrescription class as a whole
        // rather than for this one screen instance.
        UploadHospitalPrescription.isExternalPageOpened = true;

        prescription.tracker.send(MapBuilder.createEvent(
                "Upload Prescription", "Terms And Conditions",
                "Terms And Conditions", null).build());

        Intent intent = new Intent(prescription, LoadUrlActivity.class);
        intent.putExtra("key",
                "https://health.example//portal/termscondition.php");
        intent.putExtra("title", "TOU");
        prescription.startActivity(intent);
    }
}
