/*
 * Observer that updates SearchList's views from LiveData values, with its behaviour picked by a
 * mode number fixed at construction. Mode 0 passes the value to the search refresh layout's
 * spinner. Mode 1 reads the value as an empty flag and shows either the refresh layout or the
 * no-results layout, hiding the other. The owner is cast to SearchList on each change, so it must
 * be that activity, and its cached view lookup is used to find both layouts.
 */
package com.bradavo.amazfitband5.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradavo.amazfitband5.R;

import androidx.lifecycle.Observer;

/* This observers updates loading indicator and empty layout*/

public final class SearchListObserver<T> implements Observer<Object> {

    public final Object owner;
    public final int mode;

    @Override
    public final void onChanged(Object value) {
        switch (mode){
            case 0:
                Boolean isLoading = (Boolean) value;
                SwipeRefreshLayout recyclerView = (SwipeRefreshLayout) ((SearchList) this.owner).findCachedView(R.id.search_RefreshLayout);
                recyclerView.setRefreshing(isLoading);
                break;
            case 1:
                Boolean isEmpty = (Boolean) value;
                // A null value would fail on unboxing here, so the empty LiveData must only ever
                // hold true or false.
                if (isEmpty) {
                    SwipeRefreshLayout searchRefreshLayout = (SwipeRefreshLayout) ((SearchList) this.owner).findCachedView(R.id.search_RefreshLayout);
                    searchRefreshLayout.setVisibility(View.GONE);
                    LinearLayout searchNoresult = (LinearLayout) ((SearchList) this.owner).findCachedView(R.id.search_noresult);
                    searchNoresult.setVisibility(View.VISIBLE);
                } else {
                    SwipeRefreshLayout searchRefreshLayout = (SwipeRefreshLayout) ((SearchList) this.owner).findCachedView(R.id.search_RefreshLayout);
                    searchRefreshLayout.setVisibility(View.VISIBLE);
                    LinearLayout searchNoresult = (LinearLayout) ((SearchList) this.owner).findCachedView(R.id.search_noresult);
                    searchNoresult.setVisibility(View.GONE);
                }
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on its first change.
                throw null;
        }
    }

    public SearchListObserver(int mode, Object owner) {
        super();
        this.owner = owner;
        this.mode = mode;
    }
}
