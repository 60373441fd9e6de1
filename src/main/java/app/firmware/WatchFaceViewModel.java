/*
 * Holds the watch-face list state and builds its Parse queries. applyFilters reads the sort order,
 * languages, types and category from preferences and builds a query on watchFacesBand5 capped at
 * 60 rows. When the response arrives, it replaces items and the adapter's ralreNia list.
 * resetFilters first writes the default preferences, then runs the plain newest-first query. Each
 * method sets loading to true when it starts and to false on both callback paths. sortDialog is
 * read by the sort listeners, which throw if it is unassigned.
 */
package app.firmware;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

import app.glide.PreferenceHelper;
import app.ralrenia.WatchFaceAdapter;

public final class WatchFaceViewModel extends androidx.lifecycle.ViewModel {

    public final app.glide.PreferenceHelper prefs = new PreferenceHelper();

    /**
     * Index into categories; 0 means no category filter.
     */
    public int selectedCategory;

    public ui.dialog.bottom.BottomDialog filterDialog;

    public ui.dialog.bottom.BottomDialog sortDialog;

    public int page;

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public final java.util.ArrayList<com.parse.ParseObject> items = new java.util.ArrayList<>();

    public java.util.ArrayList<java.lang.String> languages = new java.util.ArrayList<>();

    public java.util.ArrayList<java.lang.String> types = new java.util.ArrayList<>();

    /**
     * Entry 0 is a placeholder. A selectedCategory of 2, for example, filters on anime.
     */
    public java.lang.String[] categories = new String[]{"Select Category", "animals", "anime", "animated", "big numbers", "brands", "childish", "movies", "games", "nature", "sports", "others"};

    public final void applyFilters(final WatchFaceAdapter listAdapter, final android.content.Context context) {
        this.loading.setValue(true);
        this.page = 0;
        final int sorting = this.prefs.getInt("sorting", context);
        this.languages.clear();
        this.types.clear();
        // The lists are reassigned here, so languages and types now refer to whatever
        // getStringArray returned.
        this.languages = this.prefs.getStringArray("langList", context);
        this.types = this.prefs.getStringArray("typeList", context);
        this.selectedCategory = this.prefs.getInt("selectedCategory", context);
        ParseQuery<ParseObject> query = new ParseQuery<>("watchFacesBand5");
        query.setLimit(60);
        // A sorting value of 1 orders by downloads; 0 or any other value orders newest first by
        // createdAt.
        if (sorting == 1) {
            query.orderByDescending("downloads");
        } else {
            query.orderByDescending("createdAt");
        }

        if (this.selectedCategory != 0) {
            // A stored selectedCategory outside 0 to 11 throws ArrayIndexOutOfBoundsException at
            // this lookup.
            String category = this.categories[this.selectedCategory];
            query.whereEqualTo("category", category);
        }

        // isEmpty() ^ true is the same as !isEmpty().
        if (this.languages.isEmpty() ^ true) {
            // Multilingual is added whenever any language is chosen, so [en] becomes [en,
            // Multilingual] and multilingual faces match every language filter.
            this.languages.add("Multilingual");
            List languageList = kotlin.collections.CollectionsKt.toList(this.languages);
            query.whereContainedIn("language", languageList);
        }

        if (this.types.isEmpty() ^ true) {
            List typeList = kotlin.collections.CollectionsKt.toList(this.types);
            query.whereContainedIn("type", typeList);
        }

        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> wallpapers, ParseException e) {
                if (e == null) {
                    WatchFaceViewModel.this.items.clear();
                    WatchFaceViewModel.this.items.addAll(wallpapers);
                    WatchFaceViewModel.this.loading.setValue(false);
                    // ralreNia is emptied before addRalreNia, so the adapter receives only the new
                    // results.
                    listAdapter.ralreNia.clear();
                    listAdapter.addRalreNia(WatchFaceViewModel.this.items);
                } else {
                    System.out.println("Error: " + e.getMessage());
                    // On failure, items and the adapter's list keep their previous contents.
                    WatchFaceViewModel.this.loading.setValue(false);
                }
            }
        });
    }

    public final void resetFilters(final WatchFaceAdapter listAdapter, final android.content.Context context) {
        this.loading.setValue(true);

        // Preference write failures are only printed, and the default query below still runs.
        try {
            this.languages.clear();
            this.types.clear();
            // The lists were just cleared, so this stores empty language and type filters;
            // category and sorting return to 0.
            this.prefs.putStringArray("langList", this.languages, context);
            this.prefs.putStringArray("typeList", this.types, context);
            this.prefs.putInt("selectedCategory", 0, context);
            this.prefs.putInt("sorting", 0, context);
        } catch (Exception e) {
            String msg = e.getMessage();
            System.out.println(msg);
        }

        // This is the same query applyFilters builds with default settings: no filters, newest
        // first, 60 rows.
        ParseQuery<ParseObject> query = new ParseQuery<>("watchFacesBand5");
        query.orderByDescending("createdAt");
        query.setLimit(60);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> wallpapers, ParseException e) {
                if (e == null) {
                    WatchFaceViewModel.this.items.clear();
                    WatchFaceViewModel.this.items.addAll(wallpapers);
                    int size = WatchFaceViewModel.this.items.size();
                    System.out.println(size);
                    // ralreNia is emptied before addRalreNia, as in applyFilters, so the adapter
                    // receives only the new results.
                    listAdapter.ralreNia.clear();
                    WatchFaceViewModel.this.loading.setValue(false);
                    listAdapter.addRalreNia(WatchFaceViewModel.this.items);
                } else {
                    String msg1 = "Error: " + e.getMessage();
                    System.out.println(msg1);
                    // On failure, items and the adapter's list keep their old contents even though
                    // the preferences were already reset.
                    WatchFaceViewModel.this.loading.setValue(false);
                }
            }
        });
    }
}
