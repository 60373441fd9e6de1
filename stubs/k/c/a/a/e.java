/* Stand-in for Play Billing's connection-state listener (a service, not rebuilt). */
package k.c.a.a;

public interface e {
    void b();

    void a(g_2 billingResult);
}
