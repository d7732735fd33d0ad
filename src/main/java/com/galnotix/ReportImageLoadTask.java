/*
 * Decodes, rotates and resizes a chosen report image off the UI thread, then shows it in one of
 * two picture slots on UploadMedicalReportActivity. The activity's pictureSlot, 1 or 2, picks the
 * slot in two places. decodeScaledImage stores an encoded copy in encodedImages, and
 * showReportImage sets firstBitmap or secondBitmap and the matching views. pictureSlot is read in
 * both stages, so it must not change while the task runs. A non-cancellable progress dialog opens
 * in onPreExecute and closes in showReportImage or onCancelled.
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

class ReportImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	final int maxWidth;
	final int maxHeight;
	final String imagePath;
	final int rotation;
	ProgressDialog progressDialog;
	final UploadMedicalReportActivity activity;
	/**
	 * Holds the bitmap as it is built up. decodeScaledImage returns it even when a step throws.
	 */
	Bitmap bitmap;

	ReportImageLoadTask(UploadMedicalReportActivity host, String imagePath, int rotation, int maxWidth, int maxHeight) {
		this.activity = host;
		this.imagePath = imagePath;
		this.rotation = rotation;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return this.decodeScaledImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		this.showReportImage(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setMessage(AppUtils.formatMessage(this.activity,
				this.activity.getString(R.string.screenProcessing)));
		this.progressDialog.show();
	}

	protected Bitmap decodeScaledImage(Void... params) {
		try {
			final BitmapFactory.Options checkDimensionsOptions = new BitmapFactory.Options();
			checkDimensionsOptions.inJustDecodeBounds = true;
			checkDimensionsOptions.inSampleSize = AppUtils.calculateInSampleSize(checkDimensionsOptions, 500, 500);
			// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
			// returns no bitmap.
			BitmapFactory.decodeFile(this.imagePath, checkDimensionsOptions);

			int imageWidth = 0, imageHeight = 0;
			// imageWidth holds the width as displayed after rotation, and imageHeight holds the
			// displayed height. They are compared with maxWidth and maxHeight below.
			if ((this.rotation == 90) || (this.rotation == 270)) {
				imageWidth = checkDimensionsOptions.outHeight;
				imageHeight = checkDimensionsOptions.outWidth;
			} else {
				imageWidth = checkDimensionsOptions.outWidth;
				imageHeight = checkDimensionsOptions.outHeight;
			}
			// Seeds bitmap with the slot's current bitmap, which is returned if decoding throws
			// before bitmap is replaced. Slots other than 1 or 2 leave bitmap unchanged.
			if (this.activity.pictureSlot == 1) {
				this.bitmap = this.activity.firstBitmap;
			} else if (this.activity.pictureSlot == 2) {
				this.bitmap = this.activity.secondBitmap;
			}
			// A rotation of 90 or 270 swaps the sides first, so a 3000x4000 file rotated by 90 is
			// checked as 4000x3000 against maxWidth and maxHeight.
			if ((imageWidth > this.maxWidth) || (imageHeight > this.maxHeight)) {
				float widthRatio = (float) imageWidth / this.maxWidth;
				float heightRatio = (float) imageHeight / this.maxHeight;
				float ratio = Math.max(widthRatio, heightRatio);

				// A fixed sample size is used instead of the computed ratio
				checkDimensionsOptions.inJustDecodeBounds = false;
				// The decoder rounds the sample size down to a power of two, so 5 acts as 4. A
				// 4000x3000 file therefore decodes to 1000x750.
				checkDimensionsOptions.inSampleSize = 5;
				checkDimensionsOptions.inPurgeable = true;
				checkDimensionsOptions.inInputShareable = true;
				checkDimensionsOptions.inTempStorage = new byte[16 * 1024];

				this.bitmap = BitmapFactory.decodeFile(this.imagePath, checkDimensionsOptions);
			} else {
				// Images within both limits are decoded at full size with default options.
				this.bitmap = BitmapFactory.decodeFile(this.imagePath);
			}

			if (this.rotation > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(this.rotation);
				this.bitmap = Bitmap
						.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true);
			}

			int bitmapWidth = this.bitmap.getWidth();
			int bitmapHeight = this.bitmap.getHeight();
			// Scaling uses the larger ratio, so the result fits both limits and keeps its aspect
			// ratio, and smaller images are enlarged. For example, 750x1000 into 800x600 gives
			// ratios 0.9375 and 1.667, so 1.667 is used and the result is 450x600.
			if ((bitmapWidth == this.maxWidth) && (bitmapHeight == this.maxHeight)) {
			} else {
				float ratio = Math.max((float) bitmapWidth / this.maxWidth, (float) bitmapHeight / this.maxHeight);
				this.bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) (bitmapWidth / ratio),
						(int) (bitmapHeight / ratio), true);
				// An encoded copy is stored only when scaling ran. A bitmap that is already
				// exactly maxWidth by maxHeight leaves encodedImages unchanged.
				if (this.activity.pictureSlot == 1) {
					this.activity.encodedImages[0] = AppUtils.encodeBitmap(this.bitmap);
				} else if (this.activity.pictureSlot == 2) {
					this.activity.encodedImages[1] = AppUtils.encodeBitmap(this.bitmap);
				}
			}
		} catch (Exception e) {
			// On failure, bitmap is returned as it stands. If decoding ran out of memory, it still
			// holds the slot's earlier bitmap. If decodeFile returned null, getWidth then throws
			// and null is returned.
			e.printStackTrace();
		} catch (OutOfMemoryError outOfMemoryError) {
			outOfMemoryError.printStackTrace();
		}
		return this.bitmap;
	}

	protected void showReportImage(Bitmap result) {
		try {
			try {
				if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A null result leaves the report dialog and both slots unchanged and shows no error.
			if (result != null) {
				try {
					if (this.activity.reportDialog != null) {
						this.activity.reportDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.activity.pictureSlot == 1) {
					this.activity.firstImageLayout.setVisibility(View.VISIBLE);
					// The preference flag records that this slot holds an image. The save button
					// and hint appear once either slot is filled.
					AppPreferences.putBoolean("upload_image_prescription_first", true);
					this.activity.firstBitmap = result;
					this.activity.firstImageView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					this.activity.firstImageView.setImageBitmap(this.activity.firstBitmap);
					this.activity.saveButton.setVisibility(View.VISIBLE);
					this.activity.hintText.setVisibility(View.VISIBLE);
				} else if (this.activity.pictureSlot == 2) {
					this.activity.secondImageLayout.setVisibility(View.VISIBLE);
					AppPreferences.putBoolean("upload_image_prescription_second", true);
					this.activity.secondBitmap = result;
					this.activity.secondImageView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					this.activity.secondImageView.setImageBitmap(this.activity.secondBitmap);
					this.activity.saveButton.setVisibility(View.VISIBLE);
					this.activity.hintText.setVisibility(View.VISIBLE);
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * A cancelled task skips onPostExecute, so the progress dialog is closed here instead.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}
}
