package app.firmware;

public final class DownloadProgressListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<f.a.a.b, kotlin.Unit> {

    public final FaceDetailBluetoothViewModel owner;

    public DownloadProgressListener(FaceDetailBluetoothViewModel faceDetailBluetoothViewModel) {
        super(1);
        owner = faceDetailBluetoothViewModel;
    }

    @Override
    public kotlin.Unit invoke(f.a.a.b p1) {
        onProgress(p1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Moves the owner's progress bar to the value from it.a(), cast to float. Throws if
     * progressBar has not been assigned yet.
     */
    public final void onProgress(f.a.a.b it) {
        java.lang.System.out.println(it.a());
        k.b.a.c.a progressBar = owner.progressBar;
        if (progressBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        progressBar.setProgress((float) it.a());
    }
}
