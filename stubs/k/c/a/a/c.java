/* Stand-in for Play Billing's BillingClient under its short name (a service, not rebuilt). */
package k.c.a.a;

public abstract class c {
}
