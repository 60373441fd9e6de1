/*
 * Holds one observable flag, saved, which SaveCompletionCallback sets to true.
 */
package app.firmware;

public final class SaveViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> saved = new androidx.lifecycle.MutableLiveData<>();

}
