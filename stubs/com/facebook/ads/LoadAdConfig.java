/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

/** What loadAd receives: built by buildLoadAdConfig().withAdListener(listener).build(). */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
