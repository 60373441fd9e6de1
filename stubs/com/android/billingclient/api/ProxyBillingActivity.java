/* Stand-in for Play Billing's ProxyBillingActivity (a service, not rebuilt): the purchase screen; there is no store to show. */
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
