/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd only remembers the ad in lastLoaded; a test answers the load with
 * deliverError.
 */
public class InterstitialAd implements Ad {
    /** The interstitial that last called loadAd (for tests). */
    public static InterstitialAd lastLoaded;

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.listener = config.listener;
        lastLoaded = this;
    }

    /** Test hook: the pending load fails with the given message. */
    public void deliverError(String message) {
        listener.onError(this, new AdError(1001, message));
    }
}
