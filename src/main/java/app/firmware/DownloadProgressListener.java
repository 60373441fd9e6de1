package app.firmware;

public final class DownloadProgressListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<app.progress.Progress, kotlin.Unit> {

    public final FaceDetailBluetoothViewModel owner;

    public DownloadProgressListener(FaceDetailBluetoothViewModel faceDetailBluetoothViewModel) {
        super(1);
        owner = faceDetailBluetoothViewModel;
    }

    @Override
    public kotlin.Unit invoke(app.progress.Progress p1) {
        onProgress(p1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Moves the owner's progress bar to the value from it.getPercent(), cast to float. Throws if
     * progressBar has not been assigned yet.
     */
    public final void onProgress(app.progress.Progress it) {
        java.lang.System.out.println(it.getPercent());
        com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar = owner.progressBar;
        if (progressBar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        progressBar.setProgress((float) it.getPercent());
    }
}
