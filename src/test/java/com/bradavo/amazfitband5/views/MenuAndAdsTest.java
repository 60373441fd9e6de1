/*
 * Robolectric tests of FacesList's menu sheet and its actions, the rating dialog in Settings and
 * on back press, billing answers, the first-start bubbles, the storage request and the list ads.
 * The helpers share one pattern: click a view, take the newest dialog or started intent from
 * Robolectric's shadows, then idle the main looper so posted work runs before the asserts.
 * Counters such as launchCount and adsRemoved are written through PreferenceHelper before launch,
 * so onCreate reads them. Robolectric resets preferences and files between tests, but static
 * fields such as lastLoaded survive and are cleared by hand where it matters.
 */
package com.bradavo.amazfitband5.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bradavo.amazfitband5.R;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.glide.PreferenceHelper;

/** The menu sheet, settings, remove ads, rating, showcase, storage permission and list ads of FacesList. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndAdsTest {
    /**
     * putInt and getInt take the Context as an argument, so values can be seeded through the
     * application before any activity exists.
     */
    private final PreferenceHelper prefs = new PreferenceHelper();

    private static FacesList launch() {
        // setup runs the whole lifecycle up to a visible, resumed activity, so the query, the
        // permission request and the ad load have all started.
        return Robolectric.buildActivity(FacesList.class).setup().get();
    }

    private static Dialog sheet(FacesList activity) {
        activity.findViewById(R.id.menu).performClick();
        // This relies on the click showing the sheet at once, so the newest dialog is the sheet.
        return ShadowDialog.getLatestDialog();
    }

    private static String startedClass(android.app.Activity activity) {
        // Each call consumes one queued intent, so consecutive calls see consecutive starts; with
        // nothing queued, getComponent fails on null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Rates in the rating dialog that is showing and presses its button. */
    private static void rate(float stars, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratings)).setRating(stars);
        dialog.getButton(button).performClick();
        // Idling runs anything the button posted, such as a started activity or finish, before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View bubble(FacesList activity, int title) {
        ArrayList<View> found = new ArrayList<>();
        // The search covers the whole decor view, because the bubbles are added there rather than
        // to the content view.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void menuSheetOpensFavouritesVideoHelpAndSettingsAndCloses() {
        FacesList activity = launch();
        Dialog sheet = sheet(activity);
        // With adsRemoved still 0, the remove-ads entry is offered.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.action_removeAds).getVisibility());
        sheet.findViewById(R.id.action_favourite).performClick();
        assertEquals(FavouriteList.class.getName(), startedClass(activity));
        assertFalse(sheet.isShowing());

        // The sheet is reopened for each action, since choosing favourites dismissed the previous
        // one.
        sheet(activity).findViewById(R.id.action_videoHelp).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // Only the scheme is fixed here, so the address itself can change without breaking the
        // test.
        assertTrue(video.getData().toString().startsWith("https://"));

        sheet(activity).findViewById(R.id.action_setting).performClick();
        assertEquals(Settings.class.getName(), startedClass(activity));

        sheet = sheet(activity);
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheSkinFolders() {
        File root = Environment.getExternalStorageDirectory();
        // The leaves a and b sit inside each watch_skin_file folder, so checking the parent shows
        // the whole skin folder went, not just its contents.
        File health = new File(root, "Android/data/com.xiaomi.hm.health/files/watch_skin_file/a");
        File manage = new File(root, "Android/data/com.huami.watch.hmwatchmanage/files/watch_skin_file/b");
        // mkdirs returns false if it creates nothing, and the && skips the second folder when the
        // first fails.
        assertTrue(health.mkdirs() && manage.mkdirs());
        FacesList activity = launch();

        sheet(activity).findViewById(R.id.action_delete).performClick();
        // Cancelling must leave both folders in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(health.exists() && manage.exists());

        sheet(activity).findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(health.getParentFile().exists());
        assertFalse(manage.getParentFile().exists());
        assertEquals(activity.getString(R.string.deletesuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsButtonIsHiddenOnceAdsAreRemovedAndNoAdLoads() {
        // lastLoaded is static and may still hold an earlier test's ad; clearing it lets the null
        // check below prove no banner load began.
        NativeBannerAd.lastLoaded = null;
        // The flag is written before launch, so onCreate hides the ad layout and skips the ad.
        prefs.putInt("adsRemoved", 1, RuntimeEnvironment.getApplication());
        FacesList activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertNull(NativeBannerAd.lastLoaded);
        assertEquals(View.GONE, sheet(activity).findViewById(R.id.action_removeAds).getVisibility());
    }

    @Test
    public void settingsRatingOpensTheStoreForFiveStarsElseThanks() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.rate).performClick();
        // Five stars with the positive button opens the store through a market-scheme view intent.
        rate(5, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        settings.findViewById(R.id.rate).performClick();
        rate(4, DialogInterface.BUTTON_POSITIVE);
        // Four stars starts nothing and only thanks the user with a toast.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(settings.getString(R.string.feedback), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void removeAdsFindsNoBillingServiceAndChangesNothing() {
        FacesList activity = launch();
        sheet(activity).findViewById(R.id.action_removeAds).performClick();
        // A client is created on click, but no service answers in Robolectric, so no purchase
        // completes and neither the flag nor the ad layout changes.
        assertNotNull(activity.billingClient);
        assertEquals(0, prefs.getInt("adsRemoved", activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndRemovesTheAds() throws Exception {
        FacesList activity = launch();
        // Opening remove-ads first gives the activity a billingClient, which the acknowledgement
        // needs.
        sheet(activity).findViewById(R.id.action_removeAds).performClick();
        // Response code 0 is Play Billing's OK; the purchase JSON carries only a token, which is
        // all the acknowledgement reads.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new Purchase("{\"purchaseToken\":\"token\"}", "signature")));

        assertEquals(1, prefs.getInt("adsRemoved", activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(activity.getString(R.string.adsremoved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherBillingAnswersCancelOwnOrFail() {
        FacesList activity = launch();
        // Code 1 is USER_CANCELED: a fixed toast is shown, the flag stays 0, and a null purchase
        // list is accepted.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), null);
        assertEquals("\ud83d\ude2d", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("adsRemoved", activity));

        // Code 6 is ERROR, which gets the billing error toast.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(6).build(), null);
        assertEquals(activity.getString(R.string.errorbilling), ShadowToast.getTextOfLatestToast());

        // Code 7 is ITEM_ALREADY_OWNED, which is treated as a purchase: the flag is set and the
        // ads are hidden with no purchase list at all.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(7).build(), null);
        assertEquals(1, prefs.getInt("adsRemoved", activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void backAfterSixLaunchesAsksForARating() {
        // Seeds of 6 and 7 make back ask for a rating, while a seed of 5 closes at once.
        prefs.putInt("launchCount", 6, RuntimeEnvironment.getApplication());
        FacesList activity = launch();
        // The first back press shows the rating dialog instead of finishing.
        activity.onBackPressed();
        rate(5, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs.getInt("isReviewed", activity));
        // Five stars marks the app reviewed and opens the store, but keeps the activity open.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(activity.isFinishing());

        // With isReviewed now 1, back finishes without asking again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterMarksReviewedAndCloses() {
        prefs.putInt("launchCount", 7, RuntimeEnvironment.getApplication());
        FacesList activity = launch();
        activity.onBackPressed();
        // The negative button marks the app reviewed whatever the rating, then finishes.
        rate(2, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, prefs.getInt("isReviewed", activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeSixLaunchesCloses() {
        prefs.putInt("launchCount", 5, RuntimeEnvironment.getApplication());
        FacesList activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The counter rose from 5 to 6 between launch and back, one count per launch.
        assertEquals(6, prefs.getInt("launchCount", activity));
    }

    @Test
    public void firstStartShowsTheFilterThenTheSortBubbleOnce() {
        FacesList activity = launch();
        // The sequence posts its first bubble to the main looper, so nothing is visible until the
        // looper idles.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only one bubble shows at a time; the sort bubble waits for the filter bubble to be
        // dismissed.
        assertNull(bubble(activity, R.string.sortshowcase));
        // Clicking a bubble removes it and triggers the next in the sequence.
        bubble(activity, R.string.filtershowcase).performClick();
        assertNull(bubble(activity, R.string.filtershowcase));
        bubble(activity, R.string.sortshowcase).performClick();

        // The showOnce keys persist in SharedPreferences within the test, so a second launch shows
        // neither bubble.
        FacesList again = launch();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(bubble(again, R.string.filtershowcase));
        assertNull(bubble(again, R.string.sortshowcase));
    }

    @Test
    public void storagePermissionIsAskedForAtStartAndItsAnswerHandled() {
        FacesList activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code 1 must match the one passed to onRequestPermissionsResult.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A grant result of 0 is PERMISSION_GRANTED; the handler only needs to accept it without
        // failing.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {0});

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is held, a new launch asks for nothing.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void listAdsShowTheBannerOrTheAdMobFallback() {
        FacesList activity = launch();
        // The launch started this banner load; the test fills in its fields before delivering it.
        NativeBannerAd banner = NativeBannerAd.lastLoaded;
        banner.advertiserName = "Advertiser";
        banner.adCallToAction = "Install";
        banner.deliverAd();
        // A loaded banner hides the placeholder space and shows the banner container with the
        // advertiser as its title.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_space).getVisibility());
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());

        // A banner error starts the AdMob loader, whose pending load the next line answers.
        banner.deliverError("no fill");
        // The ad has a headline and a call to action, but no body or icon.
        AdLoader.lastLoaded.deliverAd(new UnifiedNativeAd("Headline", null, "Open", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_frame).getVisibility());
        assertEquals("Headline", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        // A missing body leaves its view INVISIBLE, so it keeps its space, while a missing icon is
        // GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_app_icon).getVisibility());
    }
}
