/* Stand-in for Play Billing's product id holder (a service, not rebuilt). */
package k.c.a.a;

public class s_2 {
    public final String a;

    public s_2(String sku) {
        this.a = sku;
    }
}
