package com.galnotix;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

/**
 * Decodes the image at imagePath off the main thread, rotates it by rotation degrees, scales it to
 * fit maxWidth by maxHeight, and shows it on the host.
 */
class PrescriptionImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	final int maxWidth;
	final int maxHeight;
	final String imagePath;
	final int rotation;
	ProgressDialog progressDialog;
	final UploadHospitalPrescription prescription;

	PrescriptionImageLoadTask(UploadHospitalPrescription host, String imagePath, int rotation, int maxWidth,
			int maxHeight) {
		this.prescription = host;
		this.imagePath = imagePath;
		this.rotation = rotation;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return this.decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		this.showImage(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog = new ProgressDialog(this.prescription);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setMessage(AppUtils.formatMessage(this.prescription,
				this.prescription.getString(R.string.screenProcessing)));
		this.progressDialog.show();
	}

	/**
	 * Each stage is stored in the host's decodedBitmap. If an exception occurs, null is returned.
	 */
	protected Bitmap decodeImage(Void... params) {
		try {
			BitmapFactory.Options localOptions = new BitmapFactory.Options();
			localOptions.inJustDecodeBounds = true;
			// inJustDecodeBounds is true, so this call reads only the size into outWidth and
			// outHeight.
			localOptions.inSampleSize = AppUtils.calculateInSampleSize(localOptions, 500, 500);
			BitmapFactory.decodeFile(this.imagePath, localOptions);

			int imageWidth = 0, imageHeight = 0;
			// Width and height are swapped for quarter turns, so the bounds check compares the
			// image as it will be displayed.
			if ((this.rotation == 90) || (this.rotation == 270)) {
				imageWidth = localOptions.outHeight;
				imageHeight = localOptions.outWidth;
			} else {
				imageWidth = localOptions.outWidth;
				imageHeight = localOptions.outHeight;
			}

			if ((imageWidth > this.maxWidth) || (imageHeight > this.maxHeight)) {
				float widthRatio = (float) imageWidth / this.maxWidth;
				float heightRatio = (float) imageHeight / this.maxHeight;
				float ratio = Math.max(widthRatio, heightRatio);

				// The sample size is the computed ratio
				localOptions.inJustDecodeBounds = false;
				// The decoder rounds a sample size down to a power of two. For example, 4000x3000
				// gives a ratio of 6.67, which acts as 4, so it decodes to 1000x750.
				localOptions.inSampleSize = (int) ratio;
				localOptions.inPurgeable = true;
				localOptions.inInputShareable = true;
				localOptions.inTempStorage = new byte[16 * 1024];

				this.prescription.decodedBitmap = BitmapFactory.decodeFile(this.imagePath, localOptions);
			} else {
				// Images within bounds are decoded at full size with default options.
				this.prescription.decodedBitmap = BitmapFactory.decodeFile(this.imagePath);
			}

			// Only positive angles rotate. A rotation of 0 or a negative rotation leaves the
			// bitmap as decoded.
			if (this.rotation > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(this.rotation);
				this.prescription.decodedBitmap = Bitmap.createBitmap(this.prescription.decodedBitmap, 0, 0,
						this.prescription.decodedBitmap.getWidth(), this.prescription.decodedBitmap.getHeight(),
						matrix, true);
			}

			int bitmapWidth = this.prescription.decodedBitmap.getWidth();
			int bitmapHeight = this.prescription.decodedBitmap.getHeight();
			// Scaling is skipped only when both sides match exactly. Otherwise the larger ratio is
			// used, which also enlarges small images. For example, 1000x750 into 600x600 gives a
			// ratio of 1.667 and a result of 600x450. The result is saved on the host either way.
			if ((bitmapWidth == this.maxWidth) && (bitmapHeight == this.maxHeight)) {
			} else {
				float ratio = Math.max((float) bitmapWidth / this.maxWidth, (float) bitmapHeight / this.maxHeight);
				this.prescription.decodedBitmap = Bitmap.createScaledBitmap(this.prescription.decodedBitmap,
						(int) (bitmapWidth / ratio), (int) (bitmapHeight / ratio), true);
			}
			this.prescription.saveBitmap(this.prescription.decodedBitmap);
		} catch (Exception e) {
			this.prescription.decodedBitmap = null;
		}
		return this.prescription.decodedBitmap;
	}

	/**
	 * Runs on the main thread. It dismisses the progress dialog first. It then either shows the
	 * image and closes the host's photo dialog, or shows the format error when result is null.
	 */
	protected void showImage(Bitmap result) {
		try {
			try {
				if ((progressDialog != null) && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result != null) {
				try {
					if (this.prescription.dialog != null) {
						this.prescription.dialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				this.prescription.prescriptionLayout.setVisibility(View.VISIBLE);
				AppPreferences.putBoolean("upload_image_prescription", true);
				this.prescription.prescriptionBitmap = result;
				this.prescription.prescriptionImage.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				this.prescription.prescriptionImage.setImageBitmap(this.prescription.prescriptionBitmap);
			} else {
				this.prescription.errorText.setVisibility(View.VISIBLE);
				this.prescription.errorText.setText(this.prescription.getString(R.string.errorMesg_PrecriptionFormat));
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// onPostExecute does not run after cancellation, so the progress dialog must be closed
		// here.
		if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}
}
