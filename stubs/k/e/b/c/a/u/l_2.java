/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.a.u;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** UnifiedNativeAd under its short name: c() headline, a() body, b() call to action. */
public abstract class l_2 extends UnifiedNativeAd {
    public String c() {
        return getHeadline();
    }

    public String a() {
        return getBody();
    }

    public String b() {
        return getCallToAction();
    }

    /** OnUnifiedNativeAdLoadedListener under its short name: d(ad) receives the ad. */
    public interface a extends UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        void d(l_2 ad);

        @Override
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            d((l_2) ad);
        }
    }
}
