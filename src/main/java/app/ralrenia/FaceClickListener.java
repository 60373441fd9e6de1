/*
 * Opens the watch-face detail screen when a list row is tapped. It copies the fields of one stored
 * watch-face record into string extras of an Intent, then starts the detail activity through the
 * adapter's context.
 */
package app.ralrenia;

import android.content.Intent;
import android.view.View;

import com.parse.ParseObject;
import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

public final class FaceClickListener implements View.OnClickListener {
    public final WatchFaceAdapter adapter;
    public final ParseObject watchFace;

    /**
     * Each bound row gets its own listener, holding the record shown at that position.
     */
    public FaceClickListener(WatchFaceAdapter adapter, ParseObject watchFace) {
        this.adapter = adapter;
        this.watchFace = watchFace;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, FaceDetailBluetooth.class);
        // Each field is read with get(...).toString(), so every named field must be present and
        // non-null; a missing one throws a NullPointerException on tap.
        intent.putExtra("image", watchFace.get("image").toString());
        intent.putExtra("language", watchFace.get("language").toString());
        intent.putExtra("downloads", watchFace.get("downloads").toString());
        intent.putExtra("specification", watchFace.get("specification").toString());
        intent.putExtra("timeformat", watchFace.get("timeformat").toString());
        intent.putExtra("type", watchFace.get("type").toString());
        intent.putExtra("background", watchFace.get("background").toString());
        intent.putExtra("image", watchFace.get("image").toString());
        intent.putExtra("title", watchFace.get("title").toString());
        intent.putExtra("url", watchFace.get("url").toString());
        intent.putExtra("objectId", watchFace.getObjectId());
        intent.putExtra("author", watchFace.get("author").toString());
        adapter.context.startActivity(intent);
    }
}
