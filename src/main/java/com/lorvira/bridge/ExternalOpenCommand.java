/*
 * Opens content outside the app by passing the ad's context and the whole unfiltered parameter map
 * to AdUtils.openExternal.
 */
package com.lorvira.bridge;

import java.util.Map;

import com.ads.util.AdUtils;

final class ExternalOpenCommand extends Command{

    ExternalOpenCommand(Map<String, String> params, AdContainer adView) {
        super(params, adView);
    }

    @Override
    public final void execute() {
        AdUtils.openExternal(this.adView.getContext(), this.params);
    }
}
