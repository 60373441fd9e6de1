package app.ads;

public final class AdFailedLoggingListener extends k.e.b.c.a.c {
    @Override // k.e.b.c.a.c
    public void s(int i) {
        // Only prints the error code to standard output. Nothing is retried or shown to the user.
        System.out.println("Ad failed to load " + i);
    }
}
