/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd only remembers the ad in lastLoaded; a test answers the load with
 * deliverError.
 */
public class InterstitialAd {
    /** The interstitial that last called loadAd (for tests). */
    public static InterstitialAd lastLoaded;

    public String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        lastLoaded = this;
    }

    /** Test hook: the pending load fails with the given error code. */
    public void deliverError(int errorCode) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
    }
}
