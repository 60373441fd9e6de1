/* Stand-in for Play Billing's buy-intent request (a service, not rebuilt): with no Play Store it answers 3, billing unavailable. */
package k.c.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Bundle> {
    public j_2(d client, com.android.billingclient.api.SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }
}
