/* Stand-in for the Audience Network SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

/** An ad's icon view: a MediaView, so registerViewForInteraction takes either. */
public class AdIconView extends MediaView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
