/*
 * Parse find callback for WatchFaceBrowseViewModel. On success it replaces the view model's items
 * with the results, sets emptyState, clears loading and passes the items to the adapter.
 */
package app.firmware;

import app.ralrenia.WatchFaceAdapter;

public final class EmptyStateQueryCallback<T extends com.parse.ParseObject> implements com.parse.FindCallback<T> {

    public final app.firmware.WatchFaceBrowseViewModel viewModel;

    public final WatchFaceAdapter listAdapter;


    public EmptyStateQueryCallback(app.firmware.WatchFaceBrowseViewModel watchFaceBrowseViewModel, WatchFaceAdapter watchFaceAdapter) {
        this.viewModel = watchFaceBrowseViewModel;
        this.listAdapter = watchFaceAdapter;
    }

    /**
     * On failure the message is printed and loading is cleared; items and emptyState keep their
     * values.
     */
    @Override
    public void done(java.util.List<T> wallpapers, com.parse.ParseException e) {
        if (e == null) {
            viewModel.items.clear();
            viewModel.items.addAll(wallpapers);
            // emptyState is true exactly when the query returned no rows; for example, zero rows
            // gives true and three rows give false.
            viewModel.emptyState.setValue((viewModel.items == null) || viewModel.items.isEmpty());
            viewModel.loading.setValue(false);
            // Unlike ErrorAwareQueryCallback, this callback does not clear the adapter's ralreNia
            // list before adding the items.
            this.listAdapter.addRalreNia(viewModel.items);
        } else {
            java.lang.System.out.println("Error: " + e.getMessage());
            viewModel.loading.setValue(false);
        }
    }
}
