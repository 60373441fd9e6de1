/*
 * Parse find callback for WatchFaceViewModel that copies the results into items and clears
 * loading. The adapter receives the items only when the result is non-empty.
 */
package app.firmware;

import app.ralrenia.WatchFaceAdapter;

public final class QueryResultCallback<T extends com.parse.ParseObject> implements com.parse.FindCallback<T> {

    public final app.firmware.WatchFaceViewModel viewModel;

    public final WatchFaceAdapter listAdapter;


    public QueryResultCallback(app.firmware.WatchFaceViewModel watchFaceViewModel, WatchFaceAdapter watchFaceAdapter) {
        viewModel = watchFaceViewModel;
        listAdapter = watchFaceAdapter;
    }

    @Override
    public void done(java.util.List<T> wallpapers, com.parse.ParseException e) {
        Boolean loading = false;
        if (e == null) {
            viewModel.items.clear();
            viewModel.items.addAll(wallpapers);
            viewModel.loading.setValue(loading);
            // With zero results, items ends up empty but addRalreNia is not called.
            if (!wallpapers.isEmpty()) {
                listAdapter.addRalreNia(viewModel.items);
            }
        } else {
            // On failure, items keeps its previous contents.
            viewModel.loading.setValue(loading);
            java.lang.System.out.println("Error: " + e.getMessage());
        }
    }
}
