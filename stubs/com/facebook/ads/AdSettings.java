/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

/** Accepts the call and does nothing. */
public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
