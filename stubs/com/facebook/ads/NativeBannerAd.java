/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native banner. loadAd only remembers the ad in lastLoaded; a test sets the asset fields and
 * answers the load with deliverAd or deliverError.
 */
public class NativeBannerAd implements Ad {
    /** The banner that last called loadAd (for tests). */
    public static NativeBannerAd lastLoaded;

    public String adCallToAction;
    public String advertiserName;
    public String adSocialContext;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        this.listener = config.listener;
        lastLoaded = this;
    }

    /** Test hook: the pending load succeeds. */
    public void deliverAd() {
        listener.onAdLoaded(this);
    }

    /** Test hook: the pending load fails with the given message. */
    public void deliverError(String message) {
        listener.onError(this, new AdError(1001, message));
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    /** AdIconView is a MediaView. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
