/*
 * Parse find callback for WatchFaceViewModel. On success it replaces the view model's items with
 * the results, empties the adapter's ralreNia list and hands it the items. On failure it shows an
 * error toast. loading is cleared on both paths.
 */
package app.firmware;

import com.bradavo.amazfitband5.R;

import app.glide.UiExtensionsKt;
import app.ralrenia.WatchFaceAdapter;

public final class ErrorAwareQueryCallback<T extends com.parse.ParseObject> implements com.parse.FindCallback<T> {

    public final app.firmware.WatchFaceViewModel viewModel;

    public final WatchFaceAdapter listAdapter;

    public final android.content.Context context;

    public ErrorAwareQueryCallback(app.firmware.WatchFaceViewModel watchFaceViewModel, WatchFaceAdapter watchFaceAdapter, android.content.Context context) {
        viewModel = watchFaceViewModel;
        listAdapter = watchFaceAdapter;
        this.context = context;
    }

    @Override
    public void done(java.util.List<T> wallpapers, com.parse.ParseException e) {
        Boolean loading = false;
        if (e == null) {
            viewModel.items.clear();
            viewModel.items.addAll(wallpapers);
            // ralreNia is emptied before addRalreNia, so the adapter receives only the new results
            // on top of an empty list.
            this.listAdapter.ralreNia.clear();
            viewModel.loading.setValue(loading);
            this.listAdapter.addRalreNia(viewModel.items);
        } else {
            java.lang.System.out.println("Error: " + e.getMessage());
            // Clearing loading here as well means it does not stay true after a failed query.
            viewModel.loading.setValue(loading);
            String message = context.getString(R.string.errorMessage);
            UiExtensionsKt.showInfoToast(context, message);
        }

    }
}
