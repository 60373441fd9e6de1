/*
 * Dialog button handler that recursively deletes two fixed watch_skin_file folders under external
 * storage. When the deletions succeed, it shows a success toast built from the context's string
 * resource.
 */
package app.firmware;

import com.bradavo.amazfitband5.R;

import java.io.File;

import app.glide.UiExtensionsKt;

public final class DeleteSkinFilesListener implements android.content.DialogInterface.OnClickListener {

    public final android.content.Context context;

    public DeleteSkinFilesListener(android.content.Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        File storageDir = android.os.Environment.getExternalStorageDirectory();
        File healthSkinDir = new File(storageDir.getPath() + "/Android/data/com.xiaomi.hm.health/files/watch_skin_file");
        storageDir = android.os.Environment.getExternalStorageDirectory();
        File watchManageSkinDir = new File(storageDir.getPath() + "/Android/data/com.huami.watch.hmwatchmanage/files/watch_skin_file");

        try {
            // Starts true so that a folder that does not exist counts as success; if neither
            // folder exists, the toast still shows.
            boolean deleted = true;
            if (healthSkinDir.exists()) {
                deleted = kotlin.io.FilesKt.deleteRecursively(healthSkinDir);
            }

            if (watchManageSkinDir.exists()) {
                // The non-short-circuit &= still attempts the second folder after the first fails,
                // and it keeps that earlier failure in the result.
                deleted &= kotlin.io.FilesKt.deleteRecursively(watchManageSkinDir);
            }

            // The success toast shows only when every existing folder was deleted.
            String message = context.getString(R.string.deletesuccess);
            if (deleted) {
                UiExtensionsKt.showSuccessToast(context, message);
            }
        } catch (Exception e) {
            // Any exception is only printed, and no toast is shown.
            e.printStackTrace();
        }

    }
}
