/*
 * Receives the outcome of the billing connection started from the bottom sheet. When the response
 * code is 0, it asks the client stored on FacesList for details of the single in-app product
 * "remove_ads_amazfit" and routes the answer to PurchaseLauncher. Any other code is ignored, and a
 * disconnection is only logged.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.bradavo.amazfitband5.views.FacesList;

import java.util.ArrayList;

import k.c.a.a.q_2;
import k.c.a.a.s_2;
import k.c.a.a.v_2;

public final class BillingConnectionListener implements k.c.a.a.e {
    public final FacesList faces;

    @Override
    public void b() {
        Log.i("billing error", "disconnected");
    }

    @Override
    public void a(k.c.a.a.g_2 billingResult) {
        // Only code 0 continues to the query; every other result is dropped without a message to
        // the user.
        if (billingResult.a == 0) {
            FacesList facesList = this.faces;
            int i = FacesList.DEFAULT_VALUE;
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("remove_ads_amazfit");
            ArrayList<String> arrayList2 = new ArrayList<>(arrayList);
            k.c.a.a.c billingClient = facesList.billingClient;
            PurchaseLauncher purchaseLauncher = new PurchaseLauncher(facesList);
            // The cast relies on the billingClient field holding the k.c.a.a.d instance assigned
            // by AdsRemovedSheetListener just before connecting.
            k.c.a.a.d dVar = (k.c.a.a.d) billingClient;
            k.c.a.a.g_2 produce;
            if (!dVar.a()) {
                produce = q_2.l;
            } else if (TextUtils.isEmpty("inapp")) {
                k.e.b.c.h.i.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                produce = q_2.f;
            } else {
                ArrayList<s_2> arrayList3 = new ArrayList<>();
                for (String str : arrayList2) {
                    // An empty product ID throws instead of being skipped. The single ID added
                    // above is not empty, so this check passes.
                    if (TextUtils.isEmpty(str)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    arrayList3.add(new s_2(str));
                }
                // The query is submitted with a 30000 ms timeout, and v_2 wraps the launcher. When
                // d returns non-null, the launcher is called later with the query result, so this
                // method returns at once.
                if (dVar.d(new k.c.a.a.l_2(dVar, "inapp", arrayList3, purchaseLauncher), 30000L, new v_2(purchaseLauncher)) != null) {
                    return;
                }
                // When d returns null, the result from dVar.b() goes straight to the launcher with
                // a null list. A null list makes PurchaseLauncher do nothing.
                produce = dVar.b();
            }
            purchaseLauncher.a(produce, null);
        }
    }

    public BillingConnectionListener(FacesList facesList) {
        this.faces = facesList;
    }
}
