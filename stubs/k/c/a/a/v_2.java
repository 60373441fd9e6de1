/* Stand-in for Play Billing's query timeout (a service, not rebuilt): reports a timeout and no products. */
package k.c.a.a;

public class v_2 implements Runnable {
    private final i_2 listener;

    public v_2(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(q_2.m, null);
    }
}
