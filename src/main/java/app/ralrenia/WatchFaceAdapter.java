/*
 * Shows a growable list of stored watch-face records in a RecyclerView. Binding a row fills it
 * with a preview image, a localized language label and a download count, and attaches a tap
 * listener. Binding near the end of the list also sets a lazily created LiveData, so an observer
 * can fetch another page and pass it to addRalreNia.
 */
package app.ralrenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.UiExtensionsKt;

import com.parse.ParseObject;
import com.bradavo.amazfitband5.R;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Lazy;

public final class WatchFaceAdapter extends RecyclerView.Adapter<WatchFaceAdapter.WatchFaceViewHolder> {
    /**
     * Backing list, stored by reference from the constructor; appends go through addRalreNia so
     * the adapter is notified.
     */
    public final ArrayList<ParseObject> ralreNia;
    public final Context context;
    /**
     * Holds a MutableLiveData<Boolean>, created by LiveDataFactory on the first getValue();
     * binding sets it to TRUE as a load-more request.
     */
    public final Lazy loadMoreTrigger;

    public WatchFaceAdapter(ArrayList<ParseObject> ralreNia, Context context) {
        super();
        this.ralreNia = ralreNia;
        this.context = context;
        this.loadMoreTrigger = kotlin.LazyKt.lazy(LiveDataFactory.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return ralreNia.size();
    }

    @Override
    public WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.faceslist_item,
                parent,
                false
        );
        return new WatchFaceViewHolder(view);
    }

    /**
     * With 20 items, binding position 14 sets the trigger. With fewer than six items, size()-6 is
     * negative and the trigger never fires. Each hit calls setValue(TRUE) again, even when the
     * value is already TRUE.
     */
    @Override
    public void onBindViewHolder(WatchFaceViewHolder holder, int position) {

        // Ask for more items when the list is six entries from its end
        if (position == ralreNia.size() - 6) {
            ((MutableLiveData) loadMoreTrigger.getValue()).setValue(Boolean.TRUE);
        }

        ParseObject watchFace = ralreNia.get(position);
        ImageView image = (ImageView) holder.view.findViewById(R.id.image);
        UiExtensionsKt.loadListImage(image, watchFace.get("image").toString());

        TextView language = (TextView) holder.view.findViewById(R.id.language);
        String languageName = watchFace.get("language").toString();
        // Known language names are replaced by their localized strings; any other value is shown
        // as stored.
        switch (languageName) {
            case "Portuguese":
                languageName = context.getString(R.string.portuguese);
                break;
            case "Russian":
                languageName = context.getString(R.string.russian);
                break;
            case "Italian":
                languageName = context.getString(R.string.italian);
                break;
            case "Spanish":
                languageName = context.getString(R.string.spanish);
                break;
            case "English":
                languageName = context.getString(R.string.english);
                break;
            case "Multilingual":
                languageName = context.getString(R.string.multilingual);
                break;
            default:
                break;
        }
        language.setText(languageName);

        TextView downloaded = (TextView) holder.view.findViewById(R.id.downloaded);
        // Concatenation prints "null" if the downloads field is absent.
        downloaded.setText("\u2193 " + watchFace.get("downloads"));

        ((LinearLayout) holder.view.findViewById(R.id.watchFace)).setOnClickListener(new FaceClickListener(this, watchFace));
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so the load-more check can fire again at the
     * new size()-6 position.
     */
    public final void addRalreNia(ArrayList<ParseObject> newList) {
        // Add the new items
        ralreNia.addAll(newList);

        // Notify adapter of the change
        notifyDataSetChanged();
    }

    public static final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public WatchFaceViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
