/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The "ad choices" badge: an empty LinearLayout here. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
