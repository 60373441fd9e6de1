/*
 * Handles a billing result for the faces list screen. A nonzero code is only logged. A zero code
 * records that ads are removed, hides the ad area and shows a success toast.
 */
package app.ads;

import android.util.Log;
import android.widget.RelativeLayout;

import app.glide.UiExtensionsKt;

import com.bradavo.amazfitband5.R;
import com.bradavo.amazfitband5.views.FacesList;

public final class BillingListener implements k.c.a.a.b {
    public final FacesList facesList;

    public BillingListener(FacesList facesList) {
        this.facesList = facesList;
    }

    @Override // k.c.a.a.b
    public final void a(k.c.a.a.g_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.a;
        String str = billingResult.b;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "billingResult.debugMessage");
        // Any nonzero code returns here after logging, so the preference and the ad layout stay
        // untouched.
        if (i != 0) {
            Log.i("billing", i + " " + str);
            return;
        }
        // Storing 1 under adsRemoved persists the state, using the screen itself as the Context.
        this.facesList.prefs.putInt("adsRemoved", 1, this.facesList);
        RelativeLayout relativeLayout = (RelativeLayout) this.facesList._$_findCachedViewById(R.id.ad_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "ad_layout");
        // 8 is View.GONE, so the ad area is hidden and frees its layout space.
        relativeLayout.setVisibility(8);
        Log.i("billing", i + " " + str);
        FacesList facesList = this.facesList;
        String string = facesList.getString(R.string.adsremoved);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adsremoved)");
        UiExtensionsKt.showSuccessToast(facesList, string);
    }
}
