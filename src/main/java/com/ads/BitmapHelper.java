/*
 * Rounds a bitmap's corners into a new ARGB_8888 bitmap of the same size and leaves the source
 * untouched.
 */
package com.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

final class BitmapHelper {

	/** A copy of the image with its corners rounded by the radius. */
	static Bitmap transform(Bitmap source, float radius) {
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
		// SRC_IN keeps the source's pixels only where the rounded rectangle was drawn, so the
		// corners outside it stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return result;
	}
}
