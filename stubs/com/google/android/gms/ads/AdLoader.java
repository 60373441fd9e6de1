/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. loadAd only remembers the loader in lastLoaded; a test answers the load with
 * deliverAd or deliverError.
 */
public class AdLoader {
    /** The loader that last called loadAd (for tests). */
    public static AdLoader lastLoaded;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.unifiedListener = builder.unifiedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        lastLoaded = this;
    }

    /** Test hook: the pending load succeeds with the given ad. */
    public void deliverAd(UnifiedNativeAd ad) {
        if (unifiedListener != null) {
            unifiedListener.onUnifiedNativeAdLoaded(ad);
        }
    }

    /** Test hook: the pending load fails with the given error code. */
    public void deliverError(int errorCode) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
