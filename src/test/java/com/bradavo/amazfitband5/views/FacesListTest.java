/*
 * Robolectric tests of the FacesList screen in two stages. The first builds the activity only
 * through create and start, and checks the screen's setup: a two-column grid wired to the
 * activity's adapter, the filter and sort images, a clickable menu, and a refresh spinner already
 * running. The second runs the full lifecycle and waits through Await.until until the first cell
 * shows a sample image. It then checks which faces loaded, in what order, what their labels say,
 * which Glide manager type is in use, and that the spinner has stopped.
 */
package com.bradavo.amazfitband5.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradavo.amazfitband5.Await;
import com.bradavo.amazfitband5.R;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.glide.GlideRequestManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacesListTest {
    @Test
    public void opensWithItsLayoutAndStartsTheFirstQuery() {
        // The builder stops after start and never resumes, so the spinner is checked while the
        // query begun during creation is still pending.
        FacesList activity = Robolectric.buildActivity(FacesList.class).create().start().get();

        RecyclerView grid = activity.findViewById(R.id.watchList);
        // The cast also asserts the layout manager type, because any other manager would fail with
        // a ClassCastException.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(activity.listAdapter, grid.getAdapter());
        assertTrue(activity.findViewById(R.id.filter) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.sort) instanceof ImageView);
        // The sheet that this listener opens is exercised in MenuAndAdsTest.
        assertTrue(activity.findViewById(R.id.menu).hasOnClickListeners());
        assertTrue(((SwipeRefreshLayout) activity.findViewById(R.id.RefreshLayout)).isRefreshing());
    }

    @Test
    public void showsTheNewestSixtyFacesWithTheirImages() {
        FacesList activity = Robolectric.buildActivity(FacesList.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.watchList);
        // The wait ends only once a cell is bound and its image has loaded, so every assert below
        // runs after both the query and the Glide load finish.
        Await.until(() -> grid.getChildCount() > 0
                && Await.isSampleImage(((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable()));

        // Titles from "Face 70" down to "Face 11" are exactly 60 items (70 - 11 + 1), so the list
        // is newest first and capped at sixty.
        assertEquals(60, activity.listAdapter.getItemCount());
        assertEquals("Face 70", activity.listAdapter.ralreNia.get(0).getString("title"));
        assertEquals("Face 11", activity.listAdapter.ralreNia.get(59).getString("title"));
        // The first face shows the multilingual string resource, while the second shows a plain
        // language name.
        assertEquals(activity.getString(R.string.multilingual), ((TextView) grid.getChildAt(0).findViewById(R.id.language)).getText().toString());
        assertEquals("German", ((TextView) grid.getChildAt(1).findViewById(R.id.language)).getText().toString());
        // The count follows a fixed prefix character and a space.
        assertEquals("\u2193 683", ((TextView) grid.getChildAt(1).findViewById(R.id.downloaded)).getText().toString());
        // The app's own request manager class is in use, so image requests go through the
        // app.glide setup.
        assertTrue(Glide.with(activity) instanceof GlideRequestManager);
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.RefreshLayout)).isRefreshing());
    }
}
