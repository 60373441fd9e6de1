package app.firmware;

import android.view.View;

public final class ShowFilterDialogListener implements View.OnClickListener {
    public final WatchFaceViewModel filterModel;

    public ShowFilterDialogListener(WatchFaceViewModel filterModel) {
        this.filterModel = filterModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If filterDialog has not been set, the click ends in a throw instead of calling dismiss().
        ui.dialog.bottom.BottomDialog filterDialog = this.filterModel.filterDialog;
        if (filterDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
            throw null;
        }
        filterDialog.dismiss();
    }
}
