/*
 * State for a browse list: a loading flag, an emptyState flag and the fetched Parse objects.
 * EmptyStateQueryCallback updates all three.
 */
package app.firmware;

public final class WatchFaceBrowseViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> emptyState = new androidx.lifecycle.MutableLiveData<>();

    public final java.util.ArrayList<com.parse.ParseObject> items = new java.util.ArrayList<>();

}
