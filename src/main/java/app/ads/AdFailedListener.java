package app.ads;

public final class AdFailedListener extends k.e.b.c.a.c {
    @Override // k.e.b.c.a.c
    public void s(int i) {
        // Only prints the error code to standard output. Nothing is retried here.
        System.out.println("Ad failed to load " + i);
    }
}
