/*
 * Checks FaceDetailBluetooth, opened from the intent that tapping a face in FacesList starts,
 * against the sample backend: the fields and image shown, the author search, favourites, the
 * download to binfile.bin and its server-side count, reports and ads. tapFirstFace and open are
 * also used by BluetoothTest, so both test classes open the screen the same way. Failures are
 * forced by changing the intent's URLs, by putting a directory where the file should go, or by
 * pointing Parse at a server address that fails, and each failure is checked through the toast and
 * dialog state.
 */
package com.bradavo.amazfitband5.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bradavo.amazfitband5.Await;
import com.bradavo.amazfitband5.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestHooks;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.glide.PreferenceHelper;

/** The detail screen's jobs, opened as FaceClickListener opens it, against the sample backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetailTest {
    private final PreferenceHelper prefs = new PreferenceHelper();

    /** Taps the first face (Face 70) of the launcher and returns the intent that it starts. */
    static Intent tapFirstFace() {
        // The grid is filled asynchronously, so the tap waits until at least one row exists; the
        // first row is Face 70.
        FacesList facesList = Robolectric.buildActivity(FacesList.class).setup().get();
        RecyclerView grid = facesList.findViewById(R.id.watchList);
        Await.until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.watchFace).performClick();
        return shadowOf(facesList).getNextStartedActivity();
    }

    static FaceDetailBluetooth open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views and loads are
        // running when it is returned.
        return Robolectric.buildActivity(FaceDetailBluetooth.class, intent).setup().get();
    }

    private static String text(FaceDetailBluetooth activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the face's row synchronously from the Parse class watchFacesBand5, to compare the
     * download count before and after a download.
     */
    private static int downloadsOnServer(String objectId) throws ParseException {
        return ParseQuery.getQuery("watchFacesBand5").get(objectId).getInt("downloads");
    }

    @Test
    public void showsTheTappedFaceAndItsImage() {
        Intent intent = tapFirstFace();
        FaceDetailBluetooth activity = open(intent);

        // The downloads text is compared with the intent's own extra, so the check holds whatever
        // count the server holds.
        assertEquals(Arrays.asList("Face 70", "Dave", "Multilingual", intent.getStringExtra("downloads"), "Band 5", "12h", "Digital", "Dark"), Arrays.asList(
                text(activity, R.id.title), text(activity, R.id.author), text(activity, R.id.language), text(activity, R.id.downloads),
                text(activity, R.id.specification), text(activity, R.id.timeformat), text(activity, R.id.type), text(activity, R.id.background)));
        ImageView image = activity.findViewById(R.id.image);
        Await.until(() -> Await.isSampleImage(image.getDrawable()));
    }

    @Test
    public void anImageThatCannotBeHadShowsTheFailureToast() {
        // Only the image extra is replaced; the rest of the intent is the one the tap produced.
        Intent intent = tapFirstFace().putExtra("image", "http://127.0.0.1:1337/files/missing.png");
        open(intent);
        Await.until(() -> "Image loading failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingTheAuthorSearchesTheAuthorsFaces() {
        FaceDetailBluetooth activity = open(tapFirstFace());
        activity.findViewById(R.id.author).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchList.class.getName(), started.getComponent().getClassName());
        assertEquals("Dave", started.getStringExtra("query"));
    }

    @Test
    public void favouriteAddsAndRemovesTheTitle() {
        FaceDetailBluetooth activity = open(tapFirstFace());
        activity.findViewById(R.id.favourite).performClick();
        assertEquals(Arrays.asList("Face 70"), prefs.getStringArray("favList", activity));
        assertEquals(activity.getString(R.string.removefav), text(activity, R.id.favourite));

        FavouriteList favourites = Robolectric.buildActivity(FavouriteList.class).setup().get();
        Await.until(() -> favourites.adapter.getItemCount() == 1);
        assertEquals("Face 70", favourites.adapter.ralreNia.get(0).getString("title"));

        activity.findViewById(R.id.favourite).performClick();
        assertTrue(prefs.getStringArray("favList", activity).isEmpty());
    }

    @Test
    public void downloadCopiesTheFaceAndOffersToSendIt() throws Exception {
        Intent intent = tapFirstFace();
        String objectId = intent.getStringExtra("objectId");
        // The count is taken before the screen opens, so the later increment belongs to this
        // download alone.
        int before = downloadsOnServer(objectId);
        FaceDetailBluetooth activity = open(intent);
        activity.findViewById(R.id.download).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        RoundCornerProgressBar bar = loading.findViewById(R.id.progressBar);

        Await.until(() -> ShadowDialog.getLatestDialog() != loading);
        assertFalse(loading.isShowing());
        // The loading dialog's bar stands at 100 after the dialog closes, and the file written
        // starts with the ASCII bytes "HMDIAL".
        assertEquals(100f, bar.getProgress(), 0.01f);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.send));
        File binFile = new File(activity.getExternalFilesDir("binFile"), "binfile.bin");
        assertEquals("HMDIAL", new String(Files.readAllBytes(binFile.toPath()), 0, 6, "US-ASCII"));
        assertFalse(activity.viewModel.busyState.getValue());
        // The server count goes up after the local copy finishes, so it is awaited; a Parse
        // failure ends the test as an assertion error rather than being retried.
        Await.until(() -> {
            try {
                return downloadsOnServer(objectId) == before + 1;
            } catch (ParseException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aFailedDownloadShowsTheErrorToast() {
        FaceDetailBluetooth activity = open(tapFirstFace().putExtra("url", "http://127.0.0.1:1337/files/missing.bin"));
        activity.findViewById(R.id.download).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        Await.until(() -> activity.getString(R.string.errorDownloading).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void aCopyThatFailsEndsLikeAFailedDownload() {
        FaceDetailBluetooth activity = open(tapFirstFace());
        // A directory with a child is made where binfile.bin should be written, so writing the
        // file fails after the download itself succeeds.
        assertTrue(new File(activity.getExternalFilesDir("binFile"), "binfile.bin/in-the-way").mkdirs());
        activity.findViewById(R.id.download).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        Await.until(() -> activity.getString(R.string.errorDownloading).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(activity.viewModel.busyState.getValue());
    }

    @Test
    public void countAndReportAreLeftAloneWhenTheBackendFails() {
        FaceDetailBluetooth activity = open(tapFirstFace());
        // Parse is torn down and started again with no retries against a server address that
        // fails, so the report and download-count calls fail without delay.
        ParseTestHooks.destroy();
        Parse.initialize(new Parse.Configuration.Builder(activity).applicationId("band5-app").clientKey("band5-client")
                .server("http://127.0.0.1:9/parse/").maxRetries(0).build());
        activity.findViewById(R.id.report).performClick();
        activity.findViewById(R.id.download).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Await.until(() -> ShadowDialog.getLatestDialog() != loading);
        // Nothing can be awaited for the absence of a toast, so the test waits one real second for
        // any failure callback before asserting no toast was shown.
        long end = System.currentTimeMillis() + 1000;
        Await.until(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportSavesAFirstReportThenCountsTheNext() throws Exception {
        Intent intent = tapFirstFace();
        FaceDetailBluetooth activity = open(intent);
        activity.findViewById(R.id.report).performClick();
        // The first report's toast contains "45 days" and the second's "15 days"; the Reports row
        // for the face then counts 2, showing that the second report updated the saved row.
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("45 days"));
        activity.findViewById(R.id.report).performClick();
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("15 days"));

        ParseObject report = ParseQuery.getQuery("Reports").whereEqualTo("faceId", intent.getStringExtra("objectId")).getFirst();
        assertEquals(2, report.getInt("reportsCount"));
    }

    @Test
    public void adsShowTheBannerOrTheAdMobFallbackAndTheInterstitialFallsBackToAdMob() {
        FaceDetailBluetooth activity = open(tapFirstFace());
        // The banner the screen loaded; delivering an ad hides the ad space placeholder, shows the
        // banner and sets its advertiser name as the title.
        NativeBannerAd banner = NativeBannerAd.lastLoaded;
        banner.advertiserName = "Advertiser";
        banner.deliverAd();
        assertEquals(View.GONE, activity.findViewById(R.id.adSpace).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_banner_ad).getVisibility());
        assertEquals("Advertiser", text(activity, R.id.native_ad_title));

        // After the banner's error, the AdMob native ad is shown in its own frame; built with null
        // for its last two arguments, it leaves the call-to-action view invisible.
        banner.deliverError("no fill");
        AdLoader.lastLoaded.deliverAd(new UnifiedNativeAd("Headline", "Body", null, null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_frame_face).getVisibility());
        assertEquals("Headline", text(activity, R.id.ad_headline));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());

        // When the interstitial fails, the screen's AdMob interstitial must be the last one loaded
        // and must have an ad unit id.
        InterstitialAd.lastLoaded.deliverError("no fill");
        assertSame(activity.adMobInterstitial, com.google.android.gms.ads.InterstitialAd.lastLoaded);
        assertNotNull(activity.adMobInterstitial.adUnitId);
    }

    @Test
    public void noAdsLoadOnceAdsAreRemoved() {
        Intent intent = tapFirstFace();
        // Cleared first so that a banner left from an earlier load cannot make the null check
        // below pass or fail wrongly.
        NativeBannerAd.lastLoaded = null;
        // With "adsRemoved" set to 1 before the screen opens, no banner or AdMob interstitial is
        // created and the ad space is gone.
        prefs.putInt("adsRemoved", 1, org.robolectric.RuntimeEnvironment.getApplication());
        FaceDetailBluetooth activity = open(intent);
        assertEquals(View.GONE, activity.findViewById(R.id.adSpace).getVisibility());
        assertNull(NativeBannerAd.lastLoaded);
        assertNull(activity.adMobInterstitial);
    }
}
