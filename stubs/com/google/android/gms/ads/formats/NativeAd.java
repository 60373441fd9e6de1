/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image asset; b_3 is its drawable under the short name. */
    public static class Image {
        public final Drawable b_3;

        public Image(Drawable drawable) {
            this.b_3 = drawable;
        }

        public Drawable getDrawable() {
            return b_3;
        }
    }
}
