/* Stand-in for Play Billing's service connection (a service, not rebuilt): the stand-in has no billing service to
   talk to, so a connection, if one is ever made, ends as "billing unavailable". */
package k.c.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class p_2 implements ServiceConnection {
    private final d client;
    private final e listener;

    public p_2(d client, e listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a_4 = 0;
        listener.a(q_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_4 = 0;
        listener.b();
    }
}
