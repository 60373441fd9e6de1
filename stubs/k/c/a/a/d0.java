/* Stand-in for Play Billing's buy-intent request (a service, not rebuilt): with no Play Store it answers 3, billing unavailable. */
package k.c.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class d0 implements Callable<Bundle> {
    public d0(d client, f_2 params, com.android.billingclient.api.SkuDetails skuDetails) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }
}
