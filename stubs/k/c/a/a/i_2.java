/* Stand-in for Play Billing's product-details listener (a service, not rebuilt). */
package k.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 billingResult, List<SkuDetails> skuDetails);
}
