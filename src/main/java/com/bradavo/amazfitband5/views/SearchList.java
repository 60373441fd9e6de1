/*
 * Activity that shows the watch faces of one author in a two-column grid, newest first. The author
 * comes from the launching intent's "query" string extra; if it is missing, a NullPointerException
 * is thrown before any query runs. On creation it attaches two SearchListObserver instances to the
 * view model's loading and empty LiveData, sets loading, and starts a background Parse query whose
 * results go to an EmptyStateQueryCallback with the view model and adapter. Views are found
 * through a lazy id cache that the observers also read.
 */
package com.bradavo.amazfitband5.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseQuery;
import com.bradavo.amazfitband5.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.ralrenia.WatchFaceAdapter;
import app.firmware.EmptyStateQueryCallback;
import app.firmware.WatchFaceBrowseViewModel;

/**Screen that shows search results*/

public final class SearchList extends AppCompatActivity {
    public WatchFaceBrowseViewModel viewModel;
    public WatchFaceAdapter adapter = new WatchFaceAdapter(new ArrayList(), this);

    //Setup Observers
    final public Observer<Boolean> loadingObserver = new SearchListObserver(0, this);
    /**
     * Here mode 0 is loading and mode 1 is empty, the reverse of FavouriteList's numbering; they
     * must match the switch in SearchListObserver.
     */
    final public Observer<Boolean> emptyObserver = new SearchListObserver(1, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_list);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //Set refresh layout
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.search_RefreshLayout);
        // Swipe gestures are turned off, so this layout only shows the spinner that the loading
        // observer sets.
        refreshLayout.setEnabled(false);

        viewModel = new ViewModelProvider(this).get(WatchFaceBrowseViewModel.class);

        //Subscribe observers
        this.viewModel.loading.observe(this, loadingObserver);
        this.viewModel.emptyState.observe(this, emptyObserver);

        //Set recycler layout
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.searchList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        //Fetch list items
        String query = getIntent().getStringExtra("query");
        // Checked before loading is set, so a missing extra never leaves the spinner running.
        Objects.requireNonNull(query);
        // Only loading is set before the query; emptyState is not set here, unlike the favourites
        // screen.
        viewModel.loading.setValue(Boolean.TRUE);
        ParseQuery parseQuery = new ParseQuery<>("watchFacesBand5");
        parseQuery.orderByDescending("createdAt");
        // Matches the author field exactly against the whole extra, so partial text finds nothing.
        parseQuery.whereEqualTo("author", query);
        parseQuery.findInBackground(new EmptyStateQueryCallback<>(viewModel, adapter));
    }


    //Top back button select listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    public final void onClick(View view) {
        onBackPressed();
    }

    // Cache items
    public HashMap viewCache;

    //Method for caching views by id
    public View findCachedView( int id) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // On a miss findViewById is called and its result stored; a null result is stored too, so
        // that id is looked up again on the next call.
        View vById = (View)this.viewCache.get(id);;

        if (vById == null) {
            vById = this.findViewById(id);
            this.viewCache.put(id, vById);
        }

        return vById;
    }
}
