// Stand-in for the AdWords conversion tracking reporter (an ad service, not used here): reports
// nothing; the call is only written to the Android log (tag "ConversionReporter").
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public final class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label,
            String value, boolean isRepeatable) {
        Log.d("ConversionReporter", "not reported: " + conversionId + "/" + label + " value " + value
                + (isRepeatable ? " (repeatable)" : ""));
    }
}
