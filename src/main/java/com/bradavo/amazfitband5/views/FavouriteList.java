package com.bradavo.amazfitband5.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseQuery;
import com.bradavo.amazfitband5.R;

import i.b.c.h_2;
import i.p.i0;
import i.p.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ralrenia.WatchFaceAdapter;
import device.firmware.CoroutineUtils;
import app.firmware.ListQueryCallback;
import app.firmware.WatchFaceListViewModel;

/** Screen showing the user's favourite watch faces */

public final class FavouriteList extends h_2 {
    public WatchFaceListViewModel viewModel;
    public WatchFaceAdapter adapter = new WatchFaceAdapter(new ArrayList(), this);

    //Setup observers
    final public x<Boolean> loadingObserver = new FavouriteListObserver(1, this);
    final public x<Boolean> emptyObserver = new FavouriteListObserver(0, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        i.b.c.a actionBar = s();
        if (actionBar != null) {
            actionBar.c();
        }

        //Swipe refresh layout
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(R.id.fav_RefreshLayout);
        // Swiping is turned off, so this layout only shows the spinner set by the loading
        // observer.
        refreshLayout.setEnabled(false);

        viewModel = (WatchFaceListViewModel) new i0(this).a(WatchFaceListViewModel.class);

        //Subscribe observers
        this.viewModel.loading.d(this, loadingObserver);
        this.viewModel.emptyState.d(this, emptyObserver);

        //Set recycler view
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.favouriteList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //Fetch list items
        viewModel.loading.h(Boolean.TRUE);
        ArrayList<String> favourites = viewModel.storage.getList("favList", this);
        // Emptiness is decided from the stored favourites before the query is sent.
        viewModel.emptyState.h(favourites.isEmpty());
        ParseQuery query = new ParseQuery<>("watchFacesBand5");
        List titles = CoroutineUtils.toList(favourites);
        // Matches watch faces whose title is in the stored favourites; an empty list still sends
        // the query.
        query.builder.addCondition("title", "$in", titles);
        query.findInBackground(new ListQueryCallback<>(viewModel, adapter));
    }


    //Top button selector
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        j.a();
        return true;
    }

    public final void onClick(View view) {
        j.a();
    }

    //Bind cache
    public HashMap viewCache;
    /**
     * Looks each view up once and keeps it. A null result is stored too, so a missing id is
     * searched again on every call.
     */
    public View findCachedView(int id) {

        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }

        View  vById = (View)this.viewCache.get(id);;

        if (vById == null) {
            vById = findViewById(id);
            this.viewCache.put(id, vById);
        }

        return vById;
    }
}
