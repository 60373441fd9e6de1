package app.firmware;

import app.ralrenia.WatchFaceAdapter;

public final class ListQueryCallback<T extends com.parse.ParseObject> implements com.parse.FindCallback<T> {

    public final app.firmware.WatchFaceListViewModel viewModel;

    public final WatchFaceAdapter listAdapter;


    public ListQueryCallback(app.firmware.WatchFaceListViewModel viewModel, WatchFaceAdapter watchFaceAdapter) {
        this.viewModel = viewModel;
        this.listAdapter = watchFaceAdapter;
    }

    /**
     * On success the query result replaces items, loading is cleared and the list goes to the
     * adapter. On failure the message is printed and loading is cleared.
     */
    @Override
    public void done(java.util.List<T> wallpapers, com.parse.ParseException e) {
        if (e == null) {
            this.viewModel.items.clear();
            this.viewModel.items.addAll(wallpapers);
            int size = wallpapers.size();
            java.lang.System.out.println(size);
            this.viewModel.loading.setValue(false);
            this.listAdapter.addRalreNia(this.viewModel.items);
        } else {
            java.lang.System.out.println("Error: " + e.getMessage());
            this.viewModel.loading.setValue(false);
        }
    }
}
