/* Stand-in for Play Billing's client (a service, not rebuilt): no Play Store here, so it never becomes ready; it
   acknowledges only a purchase token that a test hands to FacesList.onPurchasesUpdated. */
package k.c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends BillingClient {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a_4;
    public final String b;
    public final u_2 d;
    public final Context e;
    public final Context f;
    public p_2 h;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p;
    public boolean q;
    private ExecutorService executor;

    public d(String version, Context context, PurchasesUpdatedListener listener) {
        this.b = version != null ? version : "3.0.0";
        this.e = context.getApplicationContext();
        this.f = this.e;
        this.d = new u_2(this.e, listener);
    }

    public boolean a() {
        return a_4 == 2;
    }

    public g_2 b() {
        return q_2.l;
    }

    // Runs the callable on one background thread; if it is not done after the timeout, cancels it and runs onTimeout.
    public Future<?> d(Callable<?> callable, long timeout, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        final Future<?> future = executor.submit(callable);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeout);
        return future;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, b listener) {
        listener.a(TextUtils.isEmpty(params.getPurchaseToken()) ? q_2.f : q_2.k);
    }
}
