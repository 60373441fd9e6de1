/*
 * Error callback for a download started by FaceDetailBluetoothViewModel. invoke forwards the
 * throwable to onError, which prints its message, shows an error toast and then dismisses the
 * owner's loading dialog if there is one.
 */
package app.firmware;

import com.bradavo.amazfitband5.R;

import app.glide.UiExtensionsKt;

public final class DownloadErrorHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {

    public final FaceDetailBluetoothViewModel owner;

    public final android.content.Context context;

    public DownloadErrorHandler(FaceDetailBluetoothViewModel faceDetailBluetoothViewModel, android.content.Context context) {
        // Arity 1 matches the single Throwable parameter of Function1.
        super(1);
        owner = faceDetailBluetoothViewModel;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(Throwable p1) {
        onError(p1);
        return kotlin.Unit.INSTANCE;
    }

    public final void onError(Throwable it) {
        java.lang.System.out.println(it.getLocalizedMessage());
        String message = context.getString(R.string.errorDownloading);
        UiExtensionsKt.showInfoToast(context, message);
        ui.dialog.bottom.BottomDialog loadingDialog = owner.loadingDialog;
        // With no loading dialog assigned, only the toast appears.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
