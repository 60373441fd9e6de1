/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads;

import android.content.Context;

/** Accepts the calls and does nothing. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
