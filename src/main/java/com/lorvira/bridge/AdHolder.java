/*
 * Holds a fixed reference to one AdContainer so subclasses such as the in-app browser can reach
 * the ad view they serve.
 */
package com.lorvira.bridge;

class AdHolder {
    private final AdContainer adView;

    AdHolder(final AdContainer adView) {
        this.adView = adView;
    }

    /**
     * Gets the ad view which this class is attached to.
     *
     * @return The ad view.
     */
    public AdContainer getAdView() {
        return this.adView;
    }
}
