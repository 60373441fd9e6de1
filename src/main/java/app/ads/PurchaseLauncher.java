/*
 * Receives product details from the query and, for each "remove_ads_amazfit" entry, builds
 * purchase parameters, checks them against the client's feature flags and launches the purchase
 * screen. The launch request is a Callable submitted through client.d and awaited for up to 5000
 * ms. A returned Bundle with code 0 supplies a BUY_INTENT, which is forwarded to
 * ProxyBillingActivity started from FacesList. Each failure, whether a missing feature, a non-zero
 * code, a timeout or an exception, is reported through client.d.b.a_4.e with a null list instead
 * of being returned.
 */
package app.ads;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.bradavo.amazfitband5.views.FacesList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k.c.a.a.c0;
import k.c.a.a.d0;
import k.c.a.a.q_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseLauncher implements k.c.a.a.i_2 {
    public final FacesList faces;

    @Override
    public final void a(k.c.a.a.g_2 billingResult, List<SkuDetails> list) {
        List<SkuDetails> skuDetailsList = list;
        // All three conditions must hold: the list is non-null, the code is 0 and the list is not
        // empty. Otherwise nothing is launched or reported.
        if (skuDetailsList != null && billingResult.a == 0 && !skuDetailsList.isEmpty()) {
            System.out.println(skuDetailsList.toString());
            for (SkuDetails skuDetails : skuDetailsList) {
                // Every entry whose ID matches starts its own purchase attempt, and other entries
                // are skipped. The continue statements below move on to the next entry after a
                // launch or a reported failure.
                if ("remove_ads_amazfit".equals(skuDetails.a())) {
                    // The list holds exactly one element, so the empty check, the null check and
                    // the block for more than one item all pass without throwing.
                    ArrayList<SkuDetails> arrayList = new ArrayList<>();
                    arrayList.add(skuDetails);
                    if (arrayList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        if (arrayList.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (arrayList.size() > 1) {
                        SkuDetails first = arrayList.get(0);
                        String toCompare = first.b();
                        int typeCount = arrayList.size();
                        for (int i2 = 0; i2 < typeCount; i2++) {
                            if (!toCompare.equals(arrayList.get(i2).b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        toCompare = first.c();
                        int packageCount = arrayList.size();
                        for (int i4 = 0; i4 < packageCount; i4++) {
                            if (!toCompare.equals(arrayList.get(i4).c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    k.c.a.a.f_2 billingFlowParams = new k.c.a.a.f_2();
                    // Field a is true only when the product's c() value is non-empty. The other
                    // optional fields are cleared and f is set to 0, so a is the only value that
                    // can turn on the extra-parameter requirement below.
                    billingFlowParams.a = !arrayList.get(0).c().isEmpty();
                    billingFlowParams.b = null;
                    billingFlowParams.e = null;
                    billingFlowParams.c = null;
                    billingFlowParams.d = null;
                    billingFlowParams.f = 0;
                    billingFlowParams.g = arrayList;
                    billingFlowParams.h = false;
                    FacesList facesList = this.faces;
                    k.c.a.a.c billingClient = facesList.billingClient;
                    k.c.a.a.d client = (k.c.a.a.d) billingClient;
                    k.c.a.a.g_2 result;
                    // If client.a() is false, the attempt ends with q_2.l being reported at the
                    // bottom of the loop body.
                    if (!client.a()) {
                        result = q_2.l;
                    } else {
                        ArrayList<SkuDetails> details = new ArrayList<>();
                        details.addAll(billingFlowParams.g);
                        SkuDetails skuDetails2 = details.get(0);
                        String skuType = skuDetails2.b();
                        // Only products whose type is "subs" need client.i; other types skip this
                        // check.
                        if (skuType.equals("subs") && !client.i) {
                            k.e.b.c.h.i.a.b("BillingClient", "Current client doesn't support subscriptions.");
                            result = q_2.n;
                        } else {
                            String oldSku = billingFlowParams.c;
                            // Field c was set to null above, so this branch is not taken for this
                            // flow.
                            if (oldSku != null && !client.j) {
                                k.e.b.c.h.i.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                result = q_2.o;
                            } else if ((billingFlowParams.h || billingFlowParams.b != null || billingFlowParams.e != null
                                    || billingFlowParams.f != 0 || billingFlowParams.a) && !client.l) {
                                k.e.b.c.h.i.a.b("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = q_2.g;
                            } else if (details.size() <= 1 || client.o) {
                                // This builds a comma-separated text of the details for the log
                                // lines, so two items give "first, second". The StringBuilder
                                // sizes are capacity hints only.
                                String skus = "";
                                for (int i5 = 0; i5 < details.size(); i5++) {
                                    String previous = String.valueOf(skus);
                                    String next = String.valueOf(details.get(i5));
                                    skus = new StringBuilder(previous.length() + next.length())
                                            .append(previous).append(next).toString();
                                    if (i5 < details.size() - 1) {
                                        skus = String.valueOf(skus).concat(", ");
                                    }
                                }
                                k.e.b.c.h.i.a.a("BillingClient",
                                        new StringBuilder(String.valueOf(skus).length() + 41 + skuType.length())
                                                .append("Constructing buy intent for ").append(skus)
                                                .append(", item type: ").append(skuType).toString());
                                Callable callable;
                                // Client flag l chooses between building an extras Bundle for c0
                                // and using the simpler d0 or j_2 callables, which get no Bundle.
                                if (client.l) {
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", client.b);
                                    int prorationMode = billingFlowParams.f;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        extraParams.putString("accountId", billingFlowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.e)) {
                                        extraParams.putString("obfuscatedProfileId", billingFlowParams.e);
                                    }
                                    if (billingFlowParams.h) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.c})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                        extraParams.putString("oldSkuPurchaseToken", billingFlowParams.d);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsSessionData", null);
                                    }
                                    // The pending-purchases flag is sent only when both client.m
                                    // and client.q are true.
                                    if (client.m && client.q) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    int detailsCount = details.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    // Every item adds one entry to offerIdTokens, offerIds and
                                    // offerTypes, even when a value is empty, so the lists stay
                                    // index-aligned with details. The has flags then decide
                                    // whether each list is sent. The offer_id_token is read by
                                    // parsing the raw JSON in sku.a, while the other values come
                                    // from sku.b.
                                    for (int i6 = 0; i6 < detailsCount; i6++) {
                                        SkuDetails sku = details.get(i6);
                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = sku.a;
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // unparsable JSON leaves the token empty
                                        }
                                        String offerId = sku.b.optString("offer_id");
                                        int offerType = sku.b.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        // Sending offer ID tokens needs client.o. Without it,
                                        // q_2.h is reported and the loop moves to the next entry
                                        // without launching anything.
                                        if (!client.o) {
                                            client.d.b.a_4.e(q_2.h, null);
                                            continue;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    boolean hasPackageName;
                                    // Whether a package name is present feeds into choosing the
                                    // API version further below.
                                    if (!TextUtils.isEmpty(skuDetails2.c())) {
                                        extraParams.putString("skuPackageName", skuDetails2.c());
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    // The first item is the main product, so only items from index
                                    // 1 onward go into additionalSkus.
                                    if (details.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(details.size() - 1);
                                        for (int i7 = 1; i7 < details.size(); i7++) {
                                            additionalSkus.add(details.get(i7).a());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    // The proxy package comes from the "PROXY_PACKAGE" extra on
                                    // the activity's launch intent. Its version is looked up
                                    // through client.e's package manager, and "package not found"
                                    // is stored when the package is not installed.
                                    if (!TextUtils.isEmpty(facesList.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = facesList.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The version is chosen in order. If p is set and a package
                                    // name is present, it is 15. Otherwise it is 9 when m is set,
                                    // 7 when h is set, and 6 in all other cases. For example, p
                                    // false and m true gives 9 whatever h is.
                                    int apiVersion = client.p && hasPackageName ? 15 : client.m ? 9 : billingFlowParams.h ? 7 : 6;
                                    callable = new c0(client, apiVersion, skuDetails2, skuType, billingFlowParams, extraParams);
                                } else {
                                    // Field c is null in this flow, so when l is false the j_2
                                    // callable is used.
                                    callable = oldSku != null ? new d0(client, billingFlowParams, skuDetails2)
                                            : new k.c.a.a.j_2(client, skuDetails2, skuType);
                                }
                                // The callable is submitted with a 5000 ms limit, and the result
                                // below is awaited with the same 5000 ms bound.
                                Future runnable = client.d(callable, 5000L, null);
                                k.c.a.a.g_2 failure;
                                try {
                                    Bundle bundle = (Bundle) runnable.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = k.e.b.c.h.i.a.d(bundle, "BillingClient");
                                    String debugMessage = k.e.b.c.h.i.a.e(bundle, "BillingClient");
                                    // A non-zero code is wrapped in a new g_2 carrying the code
                                    // and the debug message, then reported. No activity is started
                                    // in that case.
                                    if (responseCode != 0) {
                                        k.e.b.c.h.i.a.b("BillingClient",
                                                new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                                        .append(responseCode).toString());
                                        k.c.a.a.g_2 error = new k.c.a.a.g_2();
                                        error.a = responseCode;
                                        error.b = debugMessage;
                                        client.d.b.a_4.e(error, null);
                                        continue;
                                    }
                                    // The BUY_INTENT PendingIntent is forwarded to
                                    // ProxyBillingActivity started from FacesList. The outcome of
                                    // the purchase is not handled in this method.
                                    Intent intent = new Intent(facesList, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    facesList.startActivity(intent);
                                    continue;
                                } catch (TimeoutException | CancellationException e) {
                                    k.e.b.c.h.i.a.b("BillingClient",
                                            new StringBuilder(String.valueOf(skus).length() + 68)
                                                    .append("Time out while launching billing flow: ; for sku: ").append(skus)
                                                    .append("; try to reconnect").toString());
                                    failure = q_2.m;
                                } catch (Exception e) {
                                    k.e.b.c.h.i.a.b("BillingClient",
                                            new StringBuilder(String.valueOf(skus).length() + 69)
                                                    .append("Exception while launching billing flow: ; for sku: ").append(skus)
                                                    .append("; try to reconnect").toString());
                                    failure = q_2.l;
                                }
                                client.d.b.a_4.e(failure, null);
                                continue;
                            } else {
                                k.e.b.c.h.i.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = q_2.p;
                            }
                        }
                    }
                    // This is reached for a missing connection or a missing feature found by the
                    // checks above. The result is reported here and nothing is launched.
                    client.d.b.a_4.e(result, null);
                }
            }
        }
    }

    public PurchaseLauncher(FacesList facesList) {
        this.faces = facesList;
    }
}
