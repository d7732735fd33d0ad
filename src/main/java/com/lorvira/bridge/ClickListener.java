/*
 * Fires the ad's click callback URL, stored under "click_cb_url" in the container's extras,
 * whenever the view is clicked.
 */
package com.lorvira.bridge;

import android.view.View;

import com.ads.util.AdUtils;
import com.ads.util.UrlResolver;

final class ClickListener implements View.OnClickListener{
    private AdContainer adView;
    ClickListener(AdContainer adView){
        this.adView = adView;
    }
    @Override
    public final void onClick(View v) {
        AdUtils.trace();
        UrlResolver.fireUrl((String) this.adView.extras.get("click_cb_url"));
    }
}
