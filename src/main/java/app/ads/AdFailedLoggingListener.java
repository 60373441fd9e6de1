/*
 * Logs failed ad loads by printing the error code to standard output.
 */
package app.ads;

public final class AdFailedLoggingListener extends com.google.android.gms.ads.AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
        System.out.println("Ad failed to load " + i);
    }
}
