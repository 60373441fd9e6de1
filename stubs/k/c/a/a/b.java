/* Stand-in for Play Billing's acknowledge-purchase listener (a service, not rebuilt). */
package k.c.a.a;

public interface b {
    void a(g_2 billingResult);
}
