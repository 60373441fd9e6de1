/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.a;

import com.google.android.gms.ads.AdRequest;

/** InterstitialAd under its short name: b(id) is setAdUnitId, a(request) is loadAd. */
public abstract class l_2 {
    public abstract void setAdUnitId(String adUnitId);

    public abstract void loadAd(AdRequest request);

    public void b(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
