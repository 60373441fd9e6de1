package app.firmware;

import java.io.File;

public final class FileCopyTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final String fileName;

    public final FaceDetailBluetoothViewModel owner;

    public final android.content.Context context;

    public FileCopyTask(FaceDetailBluetoothViewModel faceDetailBluetoothViewModel, String fileName, android.content.Context context) {
        super(0);
        owner = faceDetailBluetoothViewModel;
        this.fileName = fileName;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke() {
        copyBinFile();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Copies the file resolved for fileName to binFile/binfile.bin in the app's external files
     * directory. Any earlier copy is overwritten.
     */
    public final void copyBinFile() {
        File binFile = f.a.a.c.b(new f.a.a.i.a(fileName, null, null, null, null, 30), f.a.a.h.b.d);
        try {
            File binDir = this.context.getExternalFilesDir("binFile");

            // A missing external files directory fails here and is handled by the catch below.
            if (!binDir.isDirectory()) {
                binDir.mkdirs();
            }

            File targetFile = new File(binDir, "binfile.bin");
            // 8 KiB is the default copy buffer size.
            kotlin.io.FilesKt.copyTo(new File(binFile.getAbsolutePath()), targetFile, true, 8 * 1024);
            // The loading dialog is closed and the syncing dialog shown only when a loading dialog
            // exists. busyState is cleared either way. A failed copy ends like a failed download.
            ui.dialog.bottom.BottomDialog loadingDialog = owner.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                FaceDetailBluetoothViewModel.showSyncingDialog(owner, context);
            }

            owner.busyState.setValue(false);
        } catch (Exception e) {
            e.printStackTrace();
            new DownloadErrorHandler(owner, context).onError(e);
            owner.busyState.setValue(false);
        }
    }
}
