/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.h.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The concrete native ad, built by a test: new a5(headline, body, callToAction, iconOrNull).
 * c is the icon (null without one); a_4 is the part that destroy() releases, here the ad itself.
 */
public class a5 extends k.e.b.c.a.u.l_2 {
    public final UnifiedNativeAd a_4 = this;
    public final NativeAd.Image c;
    private final String headline;
    private final String body;
    private final String callToAction;

    public a5(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon == null ? null : new NativeAd.Image(icon);
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public NativeAd.Image getIcon() {
        return c;
    }

    @Override
    public void destroy() {
    }
}
