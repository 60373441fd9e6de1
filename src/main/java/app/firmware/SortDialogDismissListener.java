/*
 * Click handler that closes the WatchFaceViewModel's sort dialog without changing any sort
 * setting.
 */
package app.firmware;

public final class SortDialogDismissListener implements android.view.View.OnClickListener {

    public final app.firmware.WatchFaceViewModel model;


    public SortDialogDismissListener(app.firmware.WatchFaceViewModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(android.view.View view) {
        ui.dialog.bottom.BottomDialog sortDialog = this.model.sortDialog;
        // If sortDialog has not been assigned yet, this throws the uninitialized-property
        // exception instead of dismissing.
        if (sortDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sortDialog");
        }

        sortDialog.dismiss();
    }
}
