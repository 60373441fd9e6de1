/* Stand-in for Play Billing's BillingClient (a service, not rebuilt): the API the app holds; k.c.a.a.d does the work. */
package com.android.billingclient.api;

public abstract class BillingClient extends k.c.a.a.c {
    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, k.c.a.a.b listener);
}
