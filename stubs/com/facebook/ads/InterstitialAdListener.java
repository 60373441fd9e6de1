/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
