/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package k.e.b.c.c;

import android.util.Log;

/** The SDK's logger under its short name. */
public final class a {
    private a() {
    }

    public static void Q2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
