/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads;

/** Callbacks of an ad load. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
