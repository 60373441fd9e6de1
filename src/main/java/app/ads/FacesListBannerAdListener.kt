/*
 * Shows a native banner ad in the FacesList screen's ad container. If the banner fails, it
 * requests a Google Mobile Ads native ad whose result is shown by FacesListUnifiedAdListener.
 * FacesList creates the NativeBannerAd and passes it here, and the ad SDK then calls onAdLoaded or
 * onError. On load, the placeholder card is hidden and the banner view is inflated into the
 * container. It is then filled from the ad's fields, and its title and call-to-action are
 * registered for clicks. On error, the message is printed, test devices are configured and the
 * fallback request starts.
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
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.card.MaterialCardView
import com.bradavo.amazfitband5.R
import com.bradavo.amazfitband5.views.FacesList

class FacesListBannerAdListener (private val facesList: FacesList, private val bannerAd : NativeBannerAd): NativeAdListener {
    override fun onLoggingImpression(ad: Ad) {

    }

    override fun onAdLoaded(ad: Ad) {
        // Only the exact NativeBannerAd instance held by this listener triggers view building,
        // because === compares identity.
        if (bannerAd === ad) {
            // Clears any earlier view registration for this ad, so the registration at the end of
            // this block is the only one.
            bannerAd.unregisterView();

            facesList.findViewById<MaterialCardView>(R.id.ad_space).visibility = View.GONE
            // The container is both the inflate parent and the view that receives the banner, so
            // making it visible is what shows the ad.
            facesList.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).visibility = View.VISIBLE
            // Add the Ad view into the ad container.
            val inflater = LayoutInflater.from(facesList)
            val adContainerId = R.id.native_banner_ad_container

            // Inflate the Ad view.
            val adView = inflater.inflate(R.layout.native_banner, facesList.findViewById<NativeAdLayout>(adContainerId), false) as LinearLayout
            // The banner is added by hand because the inflate call above does not attach it.
            facesList.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).addView(adView);

            // Create native UI using the ad metadata.
            val adChoicesContainer = adView.findViewById<RelativeLayout>(R.id.ad_choices_container)
            // The options view is tied to the container layout but placed inside the banner's own
            // ad_choices_container slot.
            val adOptionsView = AdOptionsView(facesList, bannerAd, facesList.findViewById<NativeAdLayout>(adContainerId))
            adChoicesContainer.removeAllViews()
            // Clearing the slot and inserting at index 0 means repeated loads leave one options
            // view, not several.
            adChoicesContainer.addView(adOptionsView, 0)

            // Set the Text.
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
            // Unlike the detail screen's listener, lookups here are scoped to adView, so they only
            // find views inside this banner.
            val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
            val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
            // A MediaView is used as the icon view and passed as the second argument of
            // registerViewForInteraction.
            val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_icon_view);
            val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
            nativeAdCallToAction.text = bannerAd.adCallToAction
            // INVISIBLE keeps the button's space when the ad has no call to action, so the banner
            // row keeps its width.
            nativeAdCallToAction.visibility =
                if (bannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = bannerAd.advertiserName
            nativeAdSocialContext.text = bannerAd.adSocialContext
            sponsoredLabel.text = "Ad"

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            // Only the title and the button are made clickable; the rest of the banner does not
            // forward taps to the ad.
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

    override fun onError(ad: Ad, adError: AdError) {
        val errorMessage = adError.getErrorMessage()
        println(errorMessage)

        // Fall back to an AdMob native ad.
        val testDeviceIds = arrayOf("2C0653970C2F9A15026B6AB15B8A553C", "6B642229EA17742DB7B9AE46D3A2AFAA")
        // This second array is applied per request in the builder below, separately from the
        // global list set through MobileAds.
        val testDeviceIds_ = arrayOf("B3EEABB8EE11C2BE770B684D95219ECB")

        val configuration =
            com.google.android.gms.ads.RequestConfiguration.Builder().apply{setTestDeviceIds(testDeviceIds.toMutableList())
            }.build()
        // Global setting: it affects every later ad request made through MobileAds, not only this
        // fallback.
        MobileAds.setRequestConfiguration(configuration)

        var unifiedID = "ca-app-pub-0000000000000000/0000000000"


        // Loaded native ads go to FacesListUnifiedAdListener, which swaps them into the ad_frame
        // view.
        val adLoader = AdLoader.Builder(facesList, unifiedID)
            .forUnifiedNativeAd(FacesListUnifiedAdListener(facesList))
            .withAdListener(object : AdListener() {
                // A failed fallback is ignored, so the placeholder card stays as the screen showed
                // it.
                override fun onAdFailedToLoad(errorCode: Int) {
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().apply { testDeviceIds_.forEach { addTestDevice(it) } }.build())
    }
}
