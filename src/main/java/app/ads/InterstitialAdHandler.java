/*
 * Listens to a Facebook interstitial ad for the Bluetooth face detail screen and turns to AdMob
 * when it errors. onError reads the screen's adMobInterstitial, sets its ad unit id and loads a
 * fresh AdMob request. The other callbacks only reject a null ad. The screen must have assigned
 * adMobInterstitial before an error arrives, or the callback throws.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

public final class InterstitialAdHandler implements InterstitialAdListener {
    public final FaceDetailBluetooth screen;

    public InterstitialAdHandler(FaceDetailBluetooth faceDetailBluetooth) {
        this.screen = faceDetailBluetooth;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        InterstitialAd adMobInterstitial = this.screen.adMobInterstitial;
        if (adMobInterstitial == null) {
            // An unassigned adMobInterstitial makes the callback throw
            // UninitializedPropertyAccessException instead of loading.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adMobInterstitial");
            throw null;
        }
        // The ad unit id is set before a new request is loaded.
        adMobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        InterstitialAd reloadedInterstitial = this.screen.adMobInterstitial;
        if (reloadedInterstitial == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adMobInterstitial");
            throw null;
        }
        // A new default AdRequest is built for each error, so each repeated error triggers one
        // more load.
        reloadedInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
