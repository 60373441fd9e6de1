/* Stand-in for Play Billing's product-details query (a service, not rebuilt): with no service to ask, it reports
   "service disconnected" and no products to the listener, on the main thread. */
package k.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;

public class l_2 implements Callable<Void> {
    private final i_2 listener;

    public l_2(d client, String skuType, List<s_2> skus, i_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(q_2.l, null);
            }
        });
        return null;
    }
}
