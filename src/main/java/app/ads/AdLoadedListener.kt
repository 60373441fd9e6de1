/*
 * Shows a freshly loaded native ad inside the activity's ad frame and keeps the activity's
 * nativeAd field pointing at the ad on screen. On each load it hides the adSpace card, shows
 * ad_frame_face and destroys the previous ad. It then binds the headline, body, call-to-action and
 * icon into a newly inflated layout, registers the ad with that view, and replaces the frame's
 * children with it.
 */
package app.ads

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.card.MaterialCardView
import com.bradavo.amazfitband5.R
import com.bradavo.amazfitband5.views.FaceDetailBluetooth
import com.google.android.gms.ads.formats.UnifiedNativeAd

internal class AdLoadedListener(private val activity: FaceDetailBluetooth) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        // Inflated without a parent so it can be added to ad_frame_face at the end, after the old
        // children are removed.
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified_round, null) as UnifiedNativeAdView
        activity.findViewById<MaterialCardView>(R.id.adSpace).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.ad_frame_face).visibility = View.VISIBLE
        // The old ad is destroyed before the field is overwritten; a RemoteException from destroy
        // is only logged and does not stop the new ad from showing.
        val oldUnifiedNativeAd = activity.nativeAd
        if (oldUnifiedNativeAd != null) {
            try {
                oldUnifiedNativeAd.destroy()
            } catch (e: RemoteException) {
                Log.w("Ads", "", e)
            }

        }
        activity.nativeAd = unifiedNativeAd
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        (adView.headlineView as TextView).text = unifiedNativeAd.headline

        // A missing body or call to action is made INVISIBLE, so it keeps its space in the layout,
        // while a missing icon hides both the icon and its card with GONE.
        if (unifiedNativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = unifiedNativeAd.body
        }

        if (unifiedNativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
        }

        if (unifiedNativeAd.icon == null) {
            adView.findViewById<View>(R.id.imageCardView).visibility = View.GONE
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
            adView.findViewById<View>(R.id.imageCardView).visibility = View.VISIBLE
        }
        // Registered only after every asset view has been assigned and filled.
        adView.setNativeAd(unifiedNativeAd)

        activity.findViewById<FrameLayout>(R.id.ad_frame_face).removeAllViews()
        activity.findViewById<FrameLayout>(R.id.ad_frame_face).addView(adView)
    }
}
