/*
 * Runs FacesList, FavouriteList and SearchList against the sample backend and checks the titles
 * they show after each user action: paging, pull to refresh, filter, sort, reset, favourites and
 * author search. launchFacesList waits for the first page and for loading to finish; a control
 * that reloads is followed by reloaded, which waits for loading to end again before reading the
 * adapter's titles. Filter and sort choices are checked twice, in the list the screen shows and in
 * the values PreferenceHelper saved, and then again in the controls of a dialog opened afresh.
 */
package com.bradavo.amazfitband5.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradavo.amazfitband5.Await;
import com.bradavo.amazfitband5.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.parse.ParseObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.glide.PreferenceHelper;
import app.ralrenia.WatchFaceAdapter;

/** The browse jobs of FacesList, FavouriteList and SearchList against the sample backend. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private final PreferenceHelper prefs = new PreferenceHelper();

    /**
     * Both conditions are needed: items can be present while a load is still running, and a test
     * that acts too early would race that load.
     */
    private static FacesList launchFacesList() {
        FacesList activity = Robolectric.buildActivity(FacesList.class).setup().get();
        Await.until(() -> activity.listAdapter.getItemCount() > 0 && !activity.viewModel.loading.getValue());
        return activity;
    }

    /**
     * Reads the titles straight from the adapter's backing list, so rows not yet laid out are
     * included.
     */
    private static List<String> titles(WatchFaceAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (ParseObject face : adapter.ralreNia) {
            titles.add(face.getString("title"));
        }
        return titles;
    }

    /** Waits for the reload that a control started, then returns the titles shown. */
    private static List<String> reloaded(FacesList activity) {
        // Called right after the control that started a reload; it waits for loading to be false
        // before reading the titles.
        Await.until(() -> !activity.viewModel.loading.getValue());
        return titles(activity.listAdapter);
    }

    /**
     * Asserts the dialog is showing at once, so a control that opens nothing fails here rather
     * than in a later lookup.
     */
    private Dialog openDialog(FacesList activity, int control) {
        activity.findViewById(control).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void nearTheEndTheNextPageIsAppended() {
        FacesList activity = launchFacesList();
        RecyclerView grid = activity.findViewById(R.id.watchList);
        grid.scrollToPosition(54);
        // The first page holds 60 faces; the scroll adds 11 more, making 71.
        Await.until(() -> activity.listAdapter.getItemCount() == 71);

        // One page was added, so page goes from 0 to 1; position 59 ends the first page with "Face
        // 11", and 60 to 69 run "Face 10" down to "Face 01", followed by "Broken Face" at 70.
        assertEquals(1, activity.viewModel.page);
        assertEquals("Face 11", titles(activity.listAdapter).get(59));
        assertEquals(Arrays.asList("Face 10", "Face 01", "Broken Face"), Arrays.asList(
                titles(activity.listAdapter).get(60), titles(activity.listAdapter).get(69), titles(activity.listAdapter).get(70)));
    }

    @Test
    public void pullToRefreshReappliesTheSavedFilters() throws Exception {
        FacesList activity = launchFacesList();
        // The filters are saved straight to the preferences, without the dialog, so the refresh
        // must read them again to show only English faces in category 10.
        prefs.putStringArray("langList", new ArrayList<>(Arrays.asList("English")), activity);
        prefs.putInt("selectedCategory", 10, activity);
        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.RefreshLayout);
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field; calling
        // that listener's onRefresh does what a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();

        assertEquals(Arrays.asList("Face 43", "Face 21"), reloaded(activity));
        // The spinner must be stopped once the reload ends, or it would keep spinning.
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void filterSavesTheChoiceAndReloadsOnlyMatchingFaces() {
        FacesList activity = launchFacesList();
        Dialog dialog = openDialog(activity, R.id.filter);
        dialog.findViewById(R.id.english).performClick();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(10);
        dialog.findViewById(R.id.okButton).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Face 43", "Face 21"), reloaded(activity));
        assertEquals(Arrays.asList("English"), prefs.getStringArray("langList", activity));
        assertEquals(10, prefs.getInt("selectedCategory", activity));

        // A dialog opened again must show the saved choices: English tagged "selected", Russian
        // "unselected" and the spinner at 10.
        Dialog again = openDialog(activity, R.id.filter);
        assertEquals("selected", again.findViewById(R.id.english).getTag());
        assertEquals("unselected", again.findViewById(R.id.russian).getTag());
        assertEquals(10, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void filterByTypeKeepsOnlyThatTypeAndCancelChangesNothing() {
        FacesList activity = launchFacesList();
        Dialog dialog = openDialog(activity, R.id.filter);
        dialog.findViewById(R.id.analog).performClick();
        // Cancel must close the dialog without saving the analog tap, so "typeList" stays empty.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, prefs.getStringArray("typeList", activity).size());

        dialog = openDialog(activity, R.id.filter);
        dialog.findViewById(R.id.analog).performClick();
        // Analog is tapped twice so that it ends deselected, and digital is then the only type
        // chosen; the result has 48 faces, without "Face 69", newest first with "Face 70".
        dialog.findViewById(R.id.analog).performClick();
        dialog.findViewById(R.id.digital).performClick();
        dialog.findViewById(R.id.okButton).performClick();
        List<String> shown = reloaded(activity);
        assertEquals(48, shown.size());
        assertFalse(shown.contains("Face 69"));
        assertEquals("Face 70", shown.get(0));
    }

    @Test
    public void sortByDownloadsSavesTheChoiceAndReorders() {
        FacesList activity = launchFacesList();
        Dialog dialog = openDialog(activity, R.id.sort);
        // Date is the sort selected when nothing has been saved yet.
        assertTrue(((MaterialRadioButton) dialog.findViewById(R.id.date)).isChecked());
        dialog.findViewById(R.id.downloads).performClick();
        dialog.findViewById(R.id.okButton).performClick();

        assertFalse(dialog.isShowing());
        // Sorting by downloads is saved as 1, and the reload starts with Face 23, Face 46 and Face
        // 69.
        assertEquals(1, prefs.getInt("sorting", activity));
        assertEquals(Arrays.asList("Face 23", "Face 46", "Face 69"), reloaded(activity).subList(0, 3));

        dialog = openDialog(activity, R.id.sort);
        assertTrue(((MaterialRadioButton) dialog.findViewById(R.id.downloads)).isChecked());
        dialog.findViewById(R.id.date).performClick();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancel after choosing date leaves the saved sorting at 1.
        assertEquals(1, prefs.getInt("sorting", activity));
    }

    @Test
    public void allFacesResetsFiltersAndSorting() {
        // Saved before launch, so the first load is already filtered to Russian and starts Face
        // 70, Face 65, Face 63.
        prefs.putStringArray("langList", new ArrayList<>(Arrays.asList("Russian")), RuntimeEnvironment.getApplication());
        FacesList activity = launchFacesList();
        assertEquals(Arrays.asList("Face 70", "Face 65", "Face 63"), titles(activity.listAdapter).subList(0, 3));

        Dialog sheet = openDialog(activity, R.id.menu);
        sheet.findViewById(R.id.action_all).performClick();

        assertFalse(sheet.isShowing());
        List<String> shown = reloaded(activity);
        // "All" drops the filter, so the reload shows a full first page of 60 and the saved
        // language list is empty.
        assertEquals(60, shown.size());
        assertEquals("Face 70", shown.get(0));
        assertEquals(0, prefs.getStringArray("langList", activity).size());
    }

    @Test
    public void favouritesListShowsTheStoredTitles() {
        FacesList facesList = launchFacesList();
        facesList.findViewById(R.id.favourites_list).performClick();
        Intent started = shadowOf(facesList).getNextStartedActivity();
        assertEquals(FavouriteList.class.getName(), started.getComponent().getClassName());

        // The favourites are stored after the intent was captured but before FavouriteList is
        // built from it, so its first load reads these two titles.
        prefs.putStringArray("favList", new ArrayList<>(Arrays.asList("Face 05", "Face 42")), facesList);
        FavouriteList activity = Robolectric.buildActivity(FavouriteList.class, started).setup().get();
        Await.until(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fav_RefreshLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nofav).getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListWithoutFavouritesShowsTheEmptyLayout() {
        // No "favList" is written in this test, so the list is hidden and the empty layout is
        // shown.
        FavouriteList activity = Robolectric.buildActivity(FavouriteList.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.fav_RefreshLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nofav).getVisibility());
    }

    @Test
    public void searchListShowsTheAuthorsFacesNewestFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchList.class).putExtra("query", "Erin");
        SearchList activity = Robolectric.buildActivity(SearchList.class, intent).setup().get();
        // The author query "Erin" gives five faces, 68, 54, 40, 26 and 12, newest first.
        Await.until(() -> activity.adapter.getItemCount() > 0);

        assertEquals(Arrays.asList("Face 68", "Face 54", "Face 40", "Face 26", "Face 12"), titles(activity.adapter));
        assertEquals(View.GONE, activity.findViewById(R.id.search_noresult).getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchListWithoutMatchesShowsTheNoResultLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchList.class).putExtra("query", "Nobody");
        SearchList activity = Robolectric.buildActivity(SearchList.class, intent).setup().get();
        // With no match the view model signals emptyState rather than adding items, so that flag
        // is what the test waits for.
        Await.until(() -> Boolean.TRUE.equals(activity.viewModel.emptyState.getValue()));

        assertEquals(View.GONE, activity.findViewById(R.id.search_RefreshLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_noresult).getVisibility());
    }
}
