/* Stand-in for Play Billing's purchases-updated receiver (a service, not rebuilt): only the Play Store sends its
   broadcast and there is none, so it reports nothing. */
package k.c.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class t_2 extends BroadcastReceiver {
    public final PurchasesUpdatedListener a_4;
    public boolean b;
    public final u_2 c;

    public t_2(u_2 manager, PurchasesUpdatedListener listener) {
        this.c = manager;
        this.a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
