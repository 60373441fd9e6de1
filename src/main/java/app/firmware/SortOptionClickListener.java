/*
 * Click handler for the sort dialog's apply action. It saves the checked sort order to the sorting
 * preference, closes the dialog and then reruns applyFilters, so the list is queried again with
 * the new order.
 */
package app.firmware;

import app.ralrenia.WatchFaceAdapter;

public final class SortOptionClickListener implements android.view.View.OnClickListener {

    public final com.google.android.material.radiobutton.MaterialRadioButton dateButton;

    public final com.google.android.material.radiobutton.MaterialRadioButton downloadsButton;

    public final android.content.Context context;

    public final WatchFaceAdapter listAdapter;

    public final app.firmware.WatchFaceViewModel model;


    public SortOptionClickListener(app.firmware.WatchFaceViewModel model, com.google.android.material.radiobutton.MaterialRadioButton dateButton, android.content.Context context, com.google.android.material.radiobutton.MaterialRadioButton downloadsButton, WatchFaceAdapter watchFaceAdapter) {
        this.model = model;
        this.dateButton = dateButton;
        this.context = context;
        this.downloadsButton = downloadsButton;
        this.listAdapter = watchFaceAdapter;
    }

    @Override
    public final void onClick(android.view.View it) {
        // Date maps to 0 and downloads to 1, which are the values applyFilters reads. With neither
        // button checked, the stored value stays as it was.
        if (this.dateButton.isChecked()) {
            this.model.prefs.putInt("sorting", 0, this.context);
        } else {
            if (this.downloadsButton.isChecked()) {
                this.model.prefs.putInt("sorting", 1, this.context);
            }
        }

        ui.dialog.bottom.BottomDialog sortDialog = this.model.sortDialog;
        // This throws if sortDialog was never assigned; by then the preference has already been
        // written.
        if (sortDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sortDialog");
        }

        sortDialog.dismiss();
        // The preference is written before this call, so the new query reads the updated sorting
        // value.
        this.model.applyFilters(this.listAdapter, this.context);
    }
}
