/*
 * Displays a Google Mobile Ads unified native ad in the FacesList screen's ad_frame, replacing the
 * placeholder card. It runs when the fallback AdLoader started by FacesListBannerAdListener
 * delivers an ad. The previous ad is kept in facesList.adsConfig, destroyed and replaced by the
 * new one. A fresh ad view is then inflated, its asset views registered and filled, and the native
 * ad attached before the frame's contents are swapped.
 */
package app.ads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.card.MaterialCardView
import com.bradavo.amazfitband5.R
import com.bradavo.amazfitband5.views.FacesList

class FacesListUnifiedAdListener (private val facesList: FacesList) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        // With a null root, the inflated view gets no parent layout params until it is added to
        // ad_frame at the end.
        val unifiedNativeAdView = facesList.layoutInflater.inflate(
            R.layout.ad_unified, null
        )
                as UnifiedNativeAdView
        facesList.findViewById<MaterialCardView>(R.id.ad_space).visibility = View.GONE
        facesList.findViewById<FrameLayout>(R.id.ad_frame).visibility  = View.VISIBLE
        // This method sets the text, images and the native ad, etc into the ad
        // view.
        // Destroy the previously shown ad before keeping the new one.
        var adsConfig = this.facesList.adsConfig

        // FacesList owns at most one live unified ad here: the old one is destroyed before the new
        // one takes its place, and on the first load it is null and skipped.
        if (null !=  adsConfig) {
            adsConfig.destroy()
        }
        this.facesList.adsConfig = unifiedNativeAd


        // Asset views must be assigned before setNativeAd at the end, so the SDK knows which child
        // views show which ad field.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline))
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body))
        unifiedNativeAdView.setCallToActionView(
            unifiedNativeAdView.findViewById(R.id.ad_call_to_action)
        )
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon))

        (unifiedNativeAdView.getHeadlineView() as TextView).setText(unifiedNativeAd.headline)

        // A missing body or call to action leaves the view INVISIBLE to keep the layout steady,
        // while a missing icon below uses GONE and frees its space.
        if (unifiedNativeAd.body == null) {
            unifiedNativeAdView.getBodyView().visibility = View.INVISIBLE
        } else {
            unifiedNativeAdView.getBodyView().visibility = View.VISIBLE
            (unifiedNativeAdView.getBodyView() as TextView).setText(unifiedNativeAd.body)
        }

        if (unifiedNativeAd.callToAction == null) {
            unifiedNativeAdView.getCallToActionView().visibility = View.INVISIBLE
        } else {
            unifiedNativeAdView.getCallToActionView().visibility = View.VISIBLE
            (unifiedNativeAdView.getCallToActionView() as Button).setText(
                unifiedNativeAd.callToAction
            )
        }

        if (unifiedNativeAd.icon == null) {
            unifiedNativeAdView.getIconView().visibility = View.GONE
        } else {
            (unifiedNativeAdView.getIconView() as ImageView).setImageDrawable(
                unifiedNativeAd.icon.drawable
            )
            unifiedNativeAdView.getIconView().visibility = View.VISIBLE
        }


        // Binds the ad to its view only after every asset view has been filled.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd)

        // Emptying the frame first ensures only the newest ad view is shown, even after repeated
        // loads.
        facesList.findViewById<FrameLayout>(R.id.ad_frame).removeAllViews()
        facesList.findViewById<FrameLayout>(R.id.ad_frame).addView(unifiedNativeAdView)
    }
}
