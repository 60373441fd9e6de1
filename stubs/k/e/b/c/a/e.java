/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.a;

import com.google.android.gms.ads.AdRequest;

/** AdRequest under its short name; a is its builder. */
public class e extends AdRequest {
    public e(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
