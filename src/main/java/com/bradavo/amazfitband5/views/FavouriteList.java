/*
 * Activity that lists the user's favourite watch faces in a two-column grid. On creation it reads
 * the saved favourite titles from the view model's preferences and sets the view model's loading
 * and empty state. It then starts a background Parse query for records whose title is in that
 * list, handing the view model and adapter to a ListQueryCallback. Two FavouriteListObserver
 * instances follow the loading and empty LiveData and switch the spinner and the no-favourites
 * layout. Views are found through a lazily built id cache that the observers also read.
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
import java.util.List;

import app.ralrenia.WatchFaceAdapter;
import app.firmware.ListQueryCallback;
import app.firmware.WatchFaceListViewModel;

/** Screen showing the user's favourite watch faces */

public final class FavouriteList extends AppCompatActivity {
    public WatchFaceListViewModel viewModel;
    public WatchFaceAdapter adapter = new WatchFaceAdapter(new ArrayList(), this);

    //Setup observers
    final public Observer<Boolean> loadingObserver = new FavouriteListObserver(1, this);
    final public Observer<Boolean> emptyObserver = new FavouriteListObserver(0, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //Swipe refresh layout
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(R.id.fav_RefreshLayout);
        // Swipe gestures are turned off, so this layout only shows the spinner that the loading
        // observer sets.
        refreshLayout.setEnabled(false);

        viewModel = new ViewModelProvider(this).get(WatchFaceListViewModel.class);

        //Subscribe observers
        this.viewModel.loading.observe(this, loadingObserver);
        // Observers are attached before the values are set below, so those first values reach the
        // views.
        this.viewModel.emptyState.observe(this, emptyObserver);

        //Set recycler view
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.favouriteList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //Fetch list items
        viewModel.loading.setValue(Boolean.TRUE);
        ArrayList<String> favourites = viewModel.prefs.getStringArray("favList", this);
        viewModel.emptyState.setValue(favourites.isEmpty());
        ParseQuery query = new ParseQuery<>("watchFacesBand5");
        List titles = kotlin.collections.CollectionsKt.toList(favourites);
        // Only records whose title exactly matches one of the stored favourite titles are
        // returned.
        query.whereContainedIn("title", titles);
        query.findInBackground(new ListQueryCallback<>(viewModel, adapter));
    }


    //Top button selector
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    public final void onClick(View view) {
        onBackPressed();
    }

    //Bind cache
    public HashMap viewCache;
    public View findCachedView(int id) {

        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }

        // On a miss findViewById is called and its result stored; a null result is stored too, so
        // that id is looked up again on the next call.
        View  vById = (View)this.viewCache.get(id);;

        if (vById == null) {
            vById = findViewById(id);
            this.viewCache.put(id, vById);
        }

        return vById;
    }
}
