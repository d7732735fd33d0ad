/*
 * Runs one mraid command URL from the task queue by parsing it into a URI and passing it to
 * AdContainer.handleUri for the bridge's ad.
 */
package com.lorvira.bridge;

import java.net.URI;

final class MraidCommandTask implements Runnable {
    private String url;
    private  JsBridge bridge;
    MraidCommandTask(JsBridge bridge, String url){
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public final void run() {
        AdContainer.handleUri(this.bridge.adView, URI.create(this.url));
    }
}
