/*
 * Shows a native banner ad in the FacesList screen's ad slot. If the banner fails, it asks Google
 * Mobile Ads for a native ad instead. FacesList passes itself and its NativeBannerAd, and the ad
 * SDK then calls onAdLoaded or onError. On load, the placeholder card is hidden and a round banner
 * view is inflated and filled from the ad's metadata. On error, test devices are configured
 * globally and an AdLoader request hands any loaded ad to AdLoadedListener.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.bradavo.amazfitband5.R
import com.bradavo.amazfitband5.views.FaceDetailBluetooth

class FaceDetailBannerAdListener (private val activity: FaceDetailBluetooth, private val bannerAd :  NativeBannerAd):NativeAdListener{
    override fun onLoggingImpression(ad: Ad) {

    }

    override fun onAdLoaded(ad: Ad) {
        // The comparison is by identity, not equality: views are built only when the callback's ad
        // is the exact NativeBannerAd instance this listener holds, and any other ad is ignored.
        if (bannerAd === ad) {
            activity.findViewById<MaterialCardView>(R.id.adSpace).visibility = View.GONE
            activity.findViewById<NativeAdLayout>(R.id.native_banner_ad).visibility = View.VISIBLE
            // Detaches views from any earlier registration of this ad, before new views are
            // registered at the end of this method.
            bannerAd.unregisterView()
            // Add the Ad view into the ad container.
            val inflater = LayoutInflater.from(activity)
            // Inflate the Ad view.
            val adContainerId = R.id.native_banner_ad_container
            // attachToRoot is false, so the container only supplies layout params; the view is
            // then added explicitly on the next line.
            val adView = inflater.inflate(R.layout.native_banner_round,  activity.findViewById<NativeAdLayout>(adContainerId), false) as LinearLayout
            activity.findViewById<NativeAdLayout>(R.id.native_banner_ad).addView(adView)
            // Create native UI using the ad metadata.
            val adChoicesContainer = adView.findViewById<RelativeLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(activity, bannerAd, activity.findViewById(adContainerId))
            // Clearing first keeps repeated loads from stacking several options views, and index 0
            // puts the new one first in the slot.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)
            // Set the Text.
            val nativeAdTitle = activity.findViewById<TextView>(R.id.native_ad_title) as TextView
            val nativeAdSocialContext = activity.findViewById<TextView>(R.id.native_ad_social_context) as TextView
            val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdIcon = activity.findViewById<AdIconView>(R.id.native_icon_view) as AdIconView
            val nativeAdCallToAction = activity.findViewById<MaterialButton>(R.id.native_ad_call_to_action) as Button
            nativeAdCallToAction.text = bannerAd.adCallToAction
            // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when the
            // ad has no call to action.
            nativeAdCallToAction.visibility =if (bannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = bannerAd.advertiserName
            nativeAdSocialContext.text = bannerAd.adSocialContext
            sponsoredLabel.text = "Ad"
            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            // Register the Title and CTA button to listen for clicks.
            bannerAd.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews
            )
        }
    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onMediaDownloaded(ad: Ad) {

    }

    /**
     * Any banner error starts a fallback native ad request, and the error text is printed only
     * after that request is issued.
     */
    override fun onError(ad: Ad, adError: AdError) {
        // Fall back to an AdMob native ad.
        val testDeviceIds = arrayOf(
            "2C5B702262209E1C202FB49873175049",
        )

        val testDeviceIds_ = arrayOf(
                "B3EEABB8EE11C2BE770B684D95219ECB",
        )


        val configuration =
                com.google.android.gms.ads.RequestConfiguration.Builder().apply{setTestDeviceIds(testDeviceIds.toMutableList())
                }.build()
        // This configuration is global to MobileAds, so it also applies to every later ad request
        // in the app.
        MobileAds.setRequestConfiguration(configuration)


        val adLoader = AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
            .forUnifiedNativeAd(AdLoadedListener(activity))
            .withAdListener(object : AdListener() {
            // Failure of the fallback request is swallowed, so the screen keeps whatever it showed
            // before.
            override fun onAdFailedToLoad(errorCode: Int) {  } })
            .build()

        adLoader.loadAd(AdRequest.Builder().apply { testDeviceIds_.forEach { addTestDevice(it) } }.build())

        val errorMessage = adError.errorMessage
        println(errorMessage)
    }

}
