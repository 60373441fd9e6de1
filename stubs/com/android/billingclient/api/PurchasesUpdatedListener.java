/* Stand-in for Play Billing's PurchasesUpdatedListener (a service, not rebuilt); e(..) is its short name. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    default void e(k.c.a.a.g_2 billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }
}
