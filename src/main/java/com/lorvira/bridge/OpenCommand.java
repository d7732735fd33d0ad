/*
 * Opens the "url" parameter through the ad's in-app browser, which routes tel, sms and web
 * addresses.
 */
package com.lorvira.bridge;

import java.util.Map;

final class OpenCommand extends Command{

    OpenCommand(Map<String, String> params, AdContainer adView) {
        super(params, adView);
    }

    @Override
    public final void execute() {
        String url = getString("url");
        this.adView.getBrowser().openUrl(url);
    }
}
