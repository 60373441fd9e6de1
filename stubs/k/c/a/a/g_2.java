/* Stand-in for Play Billing's BillingResult under its short name (a service, not rebuilt). */
package k.c.a.a;

public class g_2 extends com.android.billingclient.api.BillingResult {
}
