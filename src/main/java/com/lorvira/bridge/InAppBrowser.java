/*
 * Opens an address that the ad requests. tel addresses go to the platform dialer, sms addresses go
 * to the SMS helper with an optional body, and anything else starts BrowserActivity with the
 * address as its "url" extra. The ad view is paused first in every case.
 */
package com.lorvira.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLDecoder;

import com.ads.Platform;
import com.ads.util.AdUtils;

public final class InAppBrowser extends AdHolder {
    public InAppBrowser(final AdContainer adView) {
        super(adView);
    }

    protected final void openUrl(final String url) {
        String message = "Opening in-app browser: " + url;
        AdUtils.trace();
        super.getAdView().pause();
        final Context ctx = super.getAdView().getContext();
        final String scheme = Uri.parse(url).getScheme();
        if ("tel".equals(scheme)) {
            // Strips the scheme and its colon, so "tel:123" gives "123".
            final String number = url.substring(scheme.length() + 1, url.length());
            Platform.dial(ctx, number);
        } else if ("sms".equals(scheme)) {
            String smsUrl = URLDecoder.decode(url);
            String smsBody = "";
            // For example, "sms:123?body=hi" splits into "sms:123?" and "hi"; dropping the last
            // character of the first part removes the '?' and leaves "sms:123". With limit -1,
            // "sms:123?body=" still yields an empty body.
            if (smsUrl.contains("?body=")) {
                String[] params = smsUrl.split("body=", -1);
                smsUrl = params[0].substring(0, params[0].length() - 1);
                smsBody = params[1];
            }
            final String number = smsUrl.substring(scheme.length() + 1, smsUrl.length());
            Platform.sendSms(ctx, number, smsBody);
        } else {
            final Intent intent = new Intent(ctx, BrowserActivity.class);
            intent.putExtra("url", url);
            ctx.startActivity(intent);
        }
    }
}
