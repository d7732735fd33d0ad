/*
 * Camera option of the prescription upload screen. It logs the choice, then starts an
 * image-capture activity that writes its photo to temp.jpg at the external storage root. The
 * result goes back to UploadHospitalPrescription under request code 1, so the host can tell this
 * capture from its other requests.
 */
package com.galnotix;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

/** Listener used when the user clicks the camera option from the image source. */
class HospitalPrescriptionCameraClickListener implements View.OnClickListener
{
    private final UploadHospitalPrescription prescription;
    /**
     * Set once by the creator and used to pin the capture intent to one app.
     */
    private final String packageName;

    HospitalPrescriptionCameraClickListener(UploadHospitalPrescription prescription, String packageName)
    {
        this.prescription = prescription;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view)
    {
        // If the event send below throws, the catch skips the capture entirely.
        try
        {
            // call Google Analytic

            prescription.tracker.send(MapBuilder.createEvent(
                    "Upload Prescription", "Camera", "Camera", null).build());

            Intent takePictureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // A null packageName lets the system pick any app that handles image capture.
            if (packageName != null)
            {
                takePictureIntent.setPackage(packageName);
            }
            // A fixed name at the external storage root, so each capture overwrites the previous
            // temp.jpg.
            File file = new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg");
            takePictureIntent
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

            // With EXTRA_OUTPUT set, the image is written to the file above rather than returned
            // in the result intent.
            prescription.startActivityForResult(takePictureIntent, 1);
        }
        catch(Exception ignored) {
            // Any failure, such as no app handling the capture intent, is printed and the click
            // does nothing.
            ignored.printStackTrace();
        }
    }
}
