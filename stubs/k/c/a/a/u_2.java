/* Stand-in for Play Billing's broadcast manager (a service, not rebuilt): a context and the purchases receiver. */
package k.c.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class u_2 {
    public final Context a;
    public final t_2 b;

    public u_2(Context context, PurchasesUpdatedListener listener) {
        this.a = context;
        this.b = new t_2(this, listener);
    }
}
