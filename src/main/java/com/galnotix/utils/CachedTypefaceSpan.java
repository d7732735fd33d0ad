/*
 * A text span that sets a font from the app's assets. A static cache keyed by file name is shared
 * by all instances, so each font file is loaded once per process.
 */
package com.galnotix.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws its text in a font of assets/fonts/, each font loaded once and kept for later spans.
 */
public class CachedTypefaceSpan extends MetricAffectingSpan {

    private static final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();
    private final Typeface typeface;

    public CachedTypefaceSpan(Context context, String fontName) {
        // The lock makes the lookup and the insert one step, so two spans built at the same time
        // never load the same font twice.
        synchronized (typefaces) {
            Typeface cached = typefaces.get(fontName);
            if (cached == null) {
                cached = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontName);
                typefaces.put(fontName, cached);
            }
            typeface = cached;
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring and drawing apply the same font, so the measured widths match what is drawn.
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        // The flag is OR-ed in, so the paint's other flags stay set.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
