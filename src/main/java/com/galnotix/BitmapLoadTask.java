/*
 * Decodes an image file off the UI thread into a bitmap that fits the size the activity asks for,
 * rotated as given, and hands it to the upload screen. onPreExecute shows a progress dialog that
 * cannot be cancelled. decodeBitmap runs in the background and writes both the bitmap and its
 * encoded form into fields of the activity. showBitmap then runs on the UI thread to close the
 * dialog and show either the preview or a format error. The activity's loadedBitmap field is
 * written from the background thread and returned as the task result.
 */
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

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

	final UploadPrescriptionActivity activity;
	/**
	 * Degrees passed to the rotation matrix; 90 and 270 also swap width and height when the image
	 * is compared with the requested size, and values of zero or less skip rotation.
	 */
	final int rotation;
	final String imagePath;
	/**
	 * Bounding box the final bitmap must fit, used both to pick the sample size and for the last
	 * rescale.
	 */
	final int reqHeight, reqWidth;
	ProgressDialog progressDialog;

	BitmapLoadTask(UploadPrescriptionActivity activity, String imagePath,
			int rotation, int reqWidth, int reqHeight) {
		super();
		this.activity = activity;
		this.rotation = rotation;
		this.imagePath = imagePath;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return decodeBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showBitmap(result);
	}

	@Override
	protected void onPreExecute() {

		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(AppUtils.formatMessage(activity,
				activity.getString(R.string.screenProcessing)));
		progressDialog.show();

	}

	protected Bitmap decodeBitmap(Void... params) {

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();

			// Calculate inSampleSize
			options.inJustDecodeBounds = true;
			options.inSampleSize = AppUtils.calculateInSampleSize(options, 500, 500);
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight; no pixels
			// are decoded.
			BitmapFactory.decodeFile(imagePath, options);

			// Raw height and width of image
			final int width, height;
			// For a quarter turn the bounds are swapped so they describe the image as it will look
			// after rotation, which is what the request is compared against.
			if (rotation == 90 || rotation == 270) {
				width = options.outHeight;
				height = options.outWidth;
			} else {
				width = options.outWidth;
				height = options.outHeight;
			}

			if (width > reqWidth || height > reqHeight) {

				final float fWidth = width;
				final float fReqWidth = reqWidth;
				final float fHeight = height;
				final float fReqHeight = reqHeight;
				final float widthRatio = fWidth / fReqWidth;
				final float heightRatio = fHeight / fReqHeight;
				final float maxRatio = Math.max(widthRatio, heightRatio);

				// The flag must be cleared so the next decode produces pixels; truncating the
				// larger ratio gives the sample size, e.g. 3000x2000 against 1000x1000 gives
				// ratios 3 and 2, so inSampleSize is 3.
				options.inJustDecodeBounds = false;
				options.inSampleSize = (int) maxRatio;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inTempStorage = new byte[16 * 1024];

				activity.loadedBitmap = BitmapFactory.decodeFile(imagePath,
						options);

			} else {

				activity.loadedBitmap = BitmapFactory.decodeFile(imagePath);

			}

			// Rotation is applied to the already sampled bitmap, so the matrix works on fewer
			// pixels.
			if (rotation > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				activity.loadedBitmap = Bitmap
						.createBitmap(activity.loadedBitmap, 0, 0,
								activity.loadedBitmap.getWidth(),
								activity.loadedBitmap.getHeight(), matrix, true);
			}

			final int newWidth = activity.loadedBitmap.getWidth();
			final int newHeight = activity.loadedBitmap.getHeight();

			// Dividing by the larger ratio keeps the aspect and fits the request, and it also
			// enlarges small images: 1500x1000 against 1000x1000 becomes 1000x666, while 500x400
			// becomes 1000x800.
			if (newWidth != reqWidth || newHeight != reqHeight) {

				final float fWidth2 = newWidth;
				final float fReqWidth2 = reqWidth;
				final float fHeight2 = newHeight;
				final float fReqHeight2 = reqHeight;
				final float widthRatio2 = fWidth2 / fReqWidth2;
				final float heightRatio2 = fHeight2 / fReqHeight2;
				final float maxRatio2 = Math.max(widthRatio2, heightRatio2);

				// Scale so that the image fits within the requested size
				int scaledWidth = (int) (newWidth / maxRatio2);
				int scaledHeight = (int) (newHeight / maxRatio2);

				activity.loadedBitmap = Bitmap.createScaledBitmap(
						activity.loadedBitmap, scaledWidth, scaledHeight, true);

			}
			// If encoding throws, the catch below clears the bitmap as well, so the bitmap and its
			// encoding do not go out of step.
			activity.encodedImage = AppUtils
					.encodeBitmap(activity.loadedBitmap);
		} catch (Exception e) {
			// Any exception, including the one raised when decodeFile returns null for an
			// unreadable file, ends up as a null result.
			activity.loadedBitmap = null;
		}

		// A failure returns null, so showBitmap shows the format error.
		return activity.loadedBitmap;
	}

	protected void showBitmap(Bitmap result) {
		try {
			// The progress dialog is closed first in every case; errors from dismissing are only
			// printed, so the result is still shown.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (result != null) {

				try {

					if (activity.dialog != null) {
						activity.dialog.dismiss();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				activity.previewLayout.setVisibility(View.VISIBLE);
				// Records in preferences that an image prescription has been picked; this happens
				// only on a successful decode.
				AppPreferences.putBoolean("upload_image_prescription", true);

				activity.prescriptionBitmap = result;
				activity.prescriptionImage.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				activity.prescriptionImage
						.setImageBitmap(activity.prescriptionBitmap);

			} else {
				// A null result, meaning decoding failed, shows the format error instead of a
				// preview.
				activity.errorView.setVisibility(View.VISIBLE);
				activity.errorView
						.setText(activity.getString(R.string.errorMesg_PrecriptionFormat));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();

		// A cancelled task never reaches onPostExecute, so the dialog has to be closed here.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
