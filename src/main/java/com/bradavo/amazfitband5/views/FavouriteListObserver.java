/*
 * Observer that updates FavouriteList's views from LiveData values, with its behaviour picked by a
 * mode number fixed at construction. Mode 0 reads the value as an empty flag and shows either the
 * list's refresh layout or the no-favourites layout, hiding the other. Mode 1 passes the value to
 * the refresh layout's spinner. The owner is cast to FavouriteList on each change, so it must be
 * that activity, and its cached view lookup is used to find both layouts.
 */
package com.bradavo.amazfitband5.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradavo.amazfitband5.R;

import androidx.lifecycle.Observer;

/* This observers updates loading indicator and empty layout*/

public final class FavouriteListObserver<T> implements Observer<Object> {

    public final Object owner;
    public final int mode;

    @Override
    public final void onChanged(Object value) {
        switch (mode){
            case 0:
                Boolean isEmpty = (Boolean) value;
                // A null value would fail on unboxing here, so the empty LiveData must only ever
                // hold true or false.
                if (isEmpty) {
                    SwipeRefreshLayout recyclerView = (SwipeRefreshLayout) ((FavouriteList) this.owner).findCachedView(R.id.fav_RefreshLayout);
                    recyclerView.setVisibility(View.GONE);
                    LinearLayout nofav = (LinearLayout) ((FavouriteList) this.owner).findCachedView(R.id.nofav);
                    nofav.setVisibility(View.VISIBLE);
                } else {
                    SwipeRefreshLayout recyclerView = (SwipeRefreshLayout) ((FavouriteList) this.owner).findCachedView(R.id.fav_RefreshLayout);
                    recyclerView.setVisibility(View.VISIBLE);
                    LinearLayout nofav = (LinearLayout) ((FavouriteList) this.owner).findCachedView(R.id.nofav);
                    nofav.setVisibility(View.GONE);
                }
                break;
            case 1:
                Boolean isLoading = (Boolean) value;
                SwipeRefreshLayout favRefreshLayout = (SwipeRefreshLayout) ((FavouriteList) this.owner).findCachedView(R.id.fav_RefreshLayout);
                favRefreshLayout.setRefreshing(isLoading);
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on its first change.
                throw null;
        }

    }

    public FavouriteListObserver(int mode, Object owner) {
        super();
        this.owner= owner;
        this.mode = mode;
    }
}
