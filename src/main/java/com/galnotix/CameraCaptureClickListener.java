/*
 * Launches a camera app to capture a photo into temp.jpg at the root of external storage, with
 * request code 1 on the host activity. A non-null packageName restricts the intent to that one
 * app.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class CameraCaptureClickListener implements View.OnClickListener {
	final String packageName;
	final Activity activity;

	CameraCaptureClickListener(Activity host, String packageName) {
		this.activity = host;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		try {
			final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (packageName != null) {
				captureIntent.setPackage(packageName);
			}
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
			this.activity.startActivityForResult(captureIntent, 1);
		} catch (Exception e1) {
			// Any failure to start the capture, such as no app able to handle the intent, is
			// printed and the click then does nothing.
			e1.printStackTrace();
		}
		return;
	}

}
