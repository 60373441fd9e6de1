/*
 * Prints the error code to standard output whenever an ad fails to load.
 */
package app.ads;

public final class AdFailedListener extends com.google.android.gms.ads.AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
        System.out.println("Ad failed to load " + i);
    }
}
