/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.a;

import com.google.android.gms.ads.AdListener;

/** AdListener under its short name: s(int) is onAdFailedToLoad. */
public abstract class c extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        s(errorCode);
    }

    public void s(int errorCode) {
    }
}
