/*
 * State for a list screen. ListQueryCallback refills items and clears loading; the class also
 * carries a PreferenceHelper and an emptyState flag.
 */
package app.firmware;

import app.glide.PreferenceHelper;

public final class WatchFaceListViewModel extends androidx.lifecycle.ViewModel {

    public final app.glide.PreferenceHelper prefs = new PreferenceHelper();

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> emptyState = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The list object never changes; callbacks clear and refill it in place.
     */
    public final java.util.ArrayList<com.parse.ParseObject> items = new java.util.ArrayList<>();

}
