/*
 * Shows a two-column grid of watch faces fetched from the Parse class "watchFacesBand5", 60 rows
 * per request, with filter and sort bottom sheets, banner ads and in-app purchase results.
 * onCreate runs the first query and wires two LiveData observers. One mirrors the view model's
 * loading flag onto the swipe-refresh spinner. The other rebuilds the query from stored
 * preferences and fetches the next page whenever the adapter's load-more trigger emits. The filter
 * and sort sheets, the paging query and onCreate share the preference keys "langList", "typeList",
 * "selectedCategory" and "sorting", so a choice saved by one is what the others read.
 */
package com.bradavo.amazfitband5.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.parse.ParseQuery;
import com.bradavo.amazfitband5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.AdsRemovedSheetListener;
import app.ads.BillingListener;
import app.ads.FacesListBannerAdListener;
import app.firmware.ApplyFilterListener;
import app.firmware.ChipToggleListener1;
import app.firmware.ChipToggleListener2;
import app.firmware.ChipToggleListener3;
import app.firmware.ChipToggleListener4;
import app.firmware.ChipToggleListener5;
import app.firmware.ChipToggleListener6;
import app.firmware.ChipToggleListener7;
import app.firmware.ChipToggleListener8;
import app.firmware.ChipToggleListener9;
import app.firmware.ChipToggleListenerFour;
import app.firmware.ChipToggleListenerOne;
import app.firmware.ChipToggleListenerThree;
import app.firmware.ChipToggleListenerTwo;
import app.firmware.ErrorAwareQueryCallback;
import app.firmware.QueryResultCallback;
import app.firmware.RatingDialogListener;
import app.firmware.ReviewDismissListener;
import app.firmware.ShowFilterDialogListener;
import app.firmware.SortDialogDismissListener;
import app.firmware.SortOptionClickListener;
import app.firmware.WatchFaceViewModel;
import app.glide.PreferenceHelper;
import app.glide.UiExtensionsKt;
import app.ralrenia.WatchFaceAdapter;
import ui.dialog.bottom.BottomDialog;

/**
 * Implements PurchasesUpdatedListener so the billing client can report purchase outcomes to
 * onPurchasesUpdated. The billingClient field is never assigned in this class, so it has to be set
 * from outside before a purchase completes.
 */
public final class FacesList extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_VALUE = 0;
    public BillingClient billingClient;
    /**
     * Lazily created map from view id to the View found for it; only _$_findCachedViewById fills
     * it.
     */
    public HashMap viewCache;
    /**
     * Assigned in onCreate from ViewModelProvider, so it is null until then; the observers, the
     * refresh listener and both sheets all go through it.
     */
    public WatchFaceViewModel viewModel;
    /**
     * Holds the filter showcase builder built in onCreate; the matching sort builder stays a local
     * there.
     */
    public BubbleShowCaseBuilder filterBubble;
    public UnifiedNativeAd adsConfig;
    /**
     * Created with an empty list when the activity object is constructed, before onCreate, so
     * onCreate can observe its load-more trigger and attach it to the grid.
     */
    public WatchFaceAdapter listAdapter = new WatchFaceAdapter(new ArrayList<>(), this);
    /**
     * Forwards each value of the view model's loading LiveData to the swipe-refresh spinner, so
     * setting loading to TRUE anywhere shows it and FALSE hides it.
     */
    public final Observer<Boolean> loadingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isLoading) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) FacesList.this._$_findCachedViewById(R.id.RefreshLayout);
            layout.setRefreshing(isLoading);
        }
    };
    /**
     * Runs on every emission of the adapter's load-more trigger; the Boolean it receives is never
     * read, so any emission fetches another page.
     */
    public final Observer<Boolean> queryObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean loadMore) {
            WatchFaceViewModel viewModel = FacesList.getViewModel(FacesList.this);
            FacesList context = FacesList.this;
            WatchFaceAdapter adapter = context.listAdapter;
            // Loading goes TRUE before the query is sent; turning it back off is left to the
            // result callback.
            viewModel.loading.setValue(Boolean.TRUE);
            ParseQuery query = new ParseQuery<>("watchFacesBand5");
            // Only a stored 1 orders by downloads; 0 or any other value orders by creation time,
            // newest first.
            int sorting = viewModel.prefs.getInt("sorting", context);
            // Clearing before reassigning also empties the old list objects, so any other holder
            // of those lists sees them empty.
            viewModel.languages.clear();
            viewModel.types.clear();
            viewModel.languages = viewModel.prefs.getStringArray("langList", context);
            viewModel.types = viewModel.prefs.getStringArray("typeList", context);
            // The stored category is copied into the view model so the lookup below uses the same
            // index the filter sheet saved.
            viewModel.selectedCategory = viewModel.prefs.getInt("selectedCategory", context);
            query.orderByDescending(sorting == 1 ? "downloads" : "createdAt");
            int selectedCategory = viewModel.selectedCategory;
            // Index 0 means no category filter; a stored 3, for example, restricts results to rows
            // whose category equals categories[3].
            if (selectedCategory != 0) {
                String category = viewModel.categories[selectedCategory];
                query.whereEqualTo("category", category);
            }
            if (!viewModel.languages.isEmpty()) {
                // Adding "Multilingual" lets faces tagged that way match any language choice, so
                // [English] becomes [English, Multilingual]; it is appended to the view model's
                // own list.
                viewModel.languages.add("Multilingual");
                // toList passes a copy, so later changes to the view model's list do not alter
                // this constraint.
                query.whereContainedIn("language", kotlin.collections.CollectionsKt.toList(viewModel.languages));
            }
            if (!viewModel.types.isEmpty()) {
                query.whereContainedIn("type", kotlin.collections.CollectionsKt.toList(viewModel.types));
            }
            // next page of 60 faces
            viewModel.page++;
            // The counter is bumped before the offset is computed: if it was 0 it becomes 1, the
            // query skips 60 rows and returns rows 60 to 119. Those follow the first 60 that
            // onCreate's query loads with no skip.
            query.setSkip(viewModel.page * 60);
            query.setLimit(60);
            // The query runs off the main thread; the callback gets the view model and adapter so
            // the results can reach the list.
            query.findInBackground(new QueryResultCallback<>(viewModel, adapter));
        }
    };
    public final PreferenceHelper prefs = new PreferenceHelper();

    /**
     * Each successful purchase is acknowledged separately, with a new listener per purchase. A
     * response of 0 with a null list fails the first test and falls through to the final else,
     * which shows the billing error toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        // 0 = OK, 1 = USER_CANCELED, 7 = ITEM_ALREADY_OWNED
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                BillingListener listener = new BillingListener(this);
                billingClient.acknowledgePurchase(params, listener);
            }
        } else if (responseCode == 1) {
            UiExtensionsKt.showInfoToast(this, "\ud83d\ude2d");
        } else if (responseCode == 7) {
            Log.i("billing error", billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            // adsRemoved = 1 is the flag onCreate checks, so on later launches no ad is requested
            // and the ad area is hidden from the start.
            prefs.putInt("adsRemoved", 1, this);
            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.ad_layout);
            // 8 is View.GONE, so the ad area also stops taking layout space.
            layout.setVisibility(8);
            String string = getString(R.string.adsremoved);
            UiExtensionsKt.showSuccessToast(this, string);
        } else {
            String string = getString(R.string.errorbilling);
            UiExtensionsKt.showFailedToast(this, string);
        }
    }

    /**
     * launchCount is read before it is incremented, and both branches of the stored expression
     * give launchCount + 1. Starting from 0, back presses store 1, 2, 3 and so on. The value read
     * first reaches 6 on the seventh press, which shows the rating dialog instead of leaving. This
     * repeats on every later press while isReviewed stays 0.
     */
    @Override
    public void onBackPressed() {
        int launchCount = prefs.getInt("launchCount", this);
        int isReviewed = prefs.getInt("isReviewed", this);
        prefs.putInt("launchCount", launchCount == 0 ? 1 : launchCount + 1, this);
        if (isReviewed == 0 && launchCount >= 6) {
            WatchFaceViewModel viewModel = this.viewModel;
            // Inflated with a null parent because the dialog builder supplies the container
            // through setView.
            View view = getLayoutInflater().inflate(R.layout.rate_app_dialog, null);
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratings);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle);
            builder.setView(view);
            builder.setPositiveButton(getResources().getString(R.string.rate), new RatingDialogListener(viewModel, this, ratingBar));
            builder.setNegativeButton(getResources().getString(R.string.later), new ReviewDismissListener(viewModel, this));
            builder.show();
        } else {
            // The activity handles back normally only when no rating dialog was shown.
            super.onBackPressed();
        }
    }

    /**
     * Dispatches on the clicked view's id: favourites starts FavouriteList, filter opens the
     * filter sheet, sort opens the sort sheet, and any other id does nothing.
     */
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.favourites_list) {
            if (id != R.id.filter) {
                if (id == R.id.sort) {
                    WatchFaceViewModel viewModel = this.viewModel;
                    WatchFaceAdapter adapter = listAdapter;
                    View sortView = LayoutInflater.from(this).inflate(R.layout.sort_layout, null);
                    MaterialRadioButton dateButton = (MaterialRadioButton) sortView.findViewById(R.id.date);
                    MaterialRadioButton downloadsButton = (MaterialRadioButton) sortView.findViewById(R.id.downloads);
                    Button okButton = (MaterialButton) sortView.findViewById(R.id.okButton);
                    Button cancelButton = (MaterialButton) sortView.findViewById(R.id.cancelButton);
                    // Pre-checks the radio button for the stored sort; a stored value other than 0
                    // or 1 leaves both buttons unchecked.
                    int sorting = viewModel.prefs.getInt("sorting", this);
                    if (sorting == 0) {
                        dateButton.setChecked(true);
                    } else if (sorting == 1) {
                        downloadsButton.setChecked(true);
                    }
                    okButton.setOnClickListener(new SortOptionClickListener(viewModel, dateButton, this, downloadsButton, adapter));
                    cancelButton.setOnClickListener(new SortDialogDismissListener(viewModel));
                    // A new sheet is built on every click and stored in the view model, replacing
                    // the previous reference, so anything holding the view model reaches the sheet
                    // now on screen.
                    viewModel.sortDialog = new BottomDialog(this, true);
                    viewModel.sortDialog.setBackgroundColorRes(R.color.lightdark);
                    viewModel.sortDialog.setContentView(sortView);
                    BottomDialog sortDialog = viewModel.sortDialog;
                    // cancelable is set after construction and before show, so it applies to this
                    // display.
                    sortDialog.cancelable = true;
                    sortDialog.show();
                }
            } else {
                WatchFaceViewModel viewModel = this.viewModel;
                WatchFaceAdapter adapter = listAdapter;
                // The stored language and type selections are reloaded so the chips start from the
                // same values the paging query reads.
                viewModel.languages.clear();
                viewModel.types.clear();
                viewModel.languages = viewModel.prefs.getStringArray("langList", this);
                viewModel.types = viewModel.prefs.getStringArray("typeList", this);
                // A stored 0 is treated below as "no category", and the spinner is then left at
                // its initial item.
                int categoryIndex = viewModel.prefs.getInt("selectedCategory", this);
                View filterView = LayoutInflater.from(this).inflate(R.layout.new_filter, null);
                TextView checkEnglish = (TextView) filterView.findViewById(R.id.english);
                TextView checkRussian = (TextView) filterView.findViewById(R.id.russian);
                TextView checkPortugese = (TextView) filterView.findViewById(R.id.portugese);
                TextView checkSpanish = (TextView) filterView.findViewById(R.id.spanish);
                TextView checkPolish = (TextView) filterView.findViewById(R.id.polish);
                TextView checkKorean = (TextView) filterView.findViewById(R.id.korean);
                TextView checkGerman = (TextView) filterView.findViewById(R.id.german);
                TextView checkFrench = (TextView) filterView.findViewById(R.id.french);
                TextView checkItalian = (TextView) filterView.findViewById(R.id.italian);
                TextView checkDigital = (TextView) filterView.findViewById(R.id.digital);
                TextView checkAnalog = (TextView) filterView.findViewById(R.id.analog);
                TextView checkChinese = (TextView) filterView.findViewById(R.id.chinese);
                TextView checkTurkish = (TextView) filterView.findViewById(R.id.turkish);
                Spinner spinner = (Spinner) filterView.findViewById(R.id.spinner);
                Button okButton = (MaterialButton) filterView.findViewById(R.id.okButton);
                Button cancelButton = (MaterialButton) filterView.findViewById(R.id.cancelButton);
                okButton.setOnClickListener(new ApplyFilterListener(viewModel, checkEnglish, checkRussian, checkPortugese, checkFrench, checkSpanish, checkItalian, checkPolish, checkGerman, checkChinese, checkKorean, checkTurkish, checkDigital, checkAnalog, spinner, this, adapter));
                cancelButton.setOnClickListener(new ShowFilterDialogListener(viewModel));
                // Each chip gets a shared static listener instance, assigned again each time the
                // sheet is built.
                checkEnglish.setOnClickListener(ChipToggleListenerFour.INSTANCE);
                checkRussian.setOnClickListener(ChipToggleListener1.instance);
                checkSpanish.setOnClickListener(ChipToggleListener2.instance);
                checkPortugese.setOnClickListener(ChipToggleListener3.instance);
                checkItalian.setOnClickListener(ChipToggleListener4.instance);
                checkPolish.setOnClickListener(ChipToggleListener5.instance);
                checkFrench.setOnClickListener(ChipToggleListener6.instance);
                checkGerman.setOnClickListener(ChipToggleListener7.instance);
                checkChinese.setOnClickListener(ChipToggleListener8.instance);
                checkKorean.setOnClickListener(ChipToggleListener9.instance);
                checkTurkish.setOnClickListener(ChipToggleListenerOne.INSTANCE);
                checkAnalog.setOnClickListener(ChipToggleListenerTwo.INSTANCE);
                checkDigital.setOnClickListener(ChipToggleListenerThree.INSTANCE);
                // Restoring selections is wrapped so that an exception only prints a stack trace.
                // The sheet is still built and shown, with whatever chips were marked before the
                // failure.
                try {
                    if (!viewModel.languages.isEmpty()) {
                        // Matching is exact and case-sensitive, and a stored name with no chip,
                        // such as "Multilingual", marks nothing. The "selected" tag keeps the
                        // chip's state on the view alongside the highlighted background.
                        for (String language : viewModel.languages) {
                            if ("English".equals(language)) {
                                checkEnglish.setTag("selected");
                                checkEnglish.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Russian".equals(language)) {
                                checkRussian.setTag("selected");
                                checkRussian.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Portuguese".equals(language)) {
                                checkPortugese.setTag("selected");
                                checkPortugese.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Spanish".equals(language)) {
                                checkSpanish.setTag("selected");
                                checkSpanish.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Italian".equals(language)) {
                                checkItalian.setTag("selected");
                                checkItalian.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("German".equals(language)) {
                                checkGerman.setTag("selected");
                                checkGerman.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Polish".equals(language)) {
                                checkPolish.setTag("selected");
                                checkPolish.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("French".equals(language)) {
                                checkFrench.setTag("selected");
                                checkFrench.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Chinese".equals(language)) {
                                checkChinese.setTag("selected");
                                checkChinese.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Korean".equals(language)) {
                                checkKorean.setTag("selected");
                                checkKorean.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Turkish".equals(language)) {
                                checkTurkish.setTag("selected");
                                checkTurkish.setBackgroundResource(R.drawable.chip_selected);
                            }
                        }
                    }

                    if (!viewModel.types.isEmpty()) {
                        String types = viewModel.types.toString();
                        System.out.println(types);
                        // Only "Digital" and "Analog" have chips; other stored type strings are
                        // ignored here.
                        for (String type : viewModel.types) {
                            if ("Digital".equals(type)) {
                                checkDigital.setTag("selected");
                                checkDigital.setBackgroundResource(R.drawable.chip_selected);
                            }
                            if ("Analog".equals(type)) {
                                checkAnalog.setTag("selected");
                                checkAnalog.setBackgroundResource(R.drawable.chip_selected);
                            }
                        }
                    }
                    if (categoryIndex != 0) {
                        spinner.setSelection(categoryIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Like the sort sheet, this one is built anew on each click and kept in the view
                // model.
                viewModel.filterDialog = new BottomDialog(this, true);
                viewModel.filterDialog.setBackgroundColorRes(R.color.lightdark);
                viewModel.filterDialog.setContentView(filterView);
                BottomDialog filterDialog = viewModel.filterDialog;
                filterDialog.cancelable = true;
                filterDialog.show();
            }
        } else {
            // Favourites opens a separate activity; the view model and stored filters are
            // untouched.
            startActivity(new Intent(this, FavouriteList.class));
        }
    }

    /**
     * setContentView has to run before any _$_findCachedViewById call, because the cache is filled
     * from findViewById on the inflated layout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faces_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Firebase and the Mobile Ads SDK are initialised before any ad is requested below.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this);
        // Unless adsRemoved is 1, a native banner is requested with a listener that receives the
        // activity and the ad. Otherwise the ad area is set to View.GONE.
        if (prefs.getInt("adsRemoved", this) != 1) {
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
            FacesListBannerAdListener adListener = new FacesListBannerAdListener(this, nativeBannerAd);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.ad_layout);
            relativeLayout.setVisibility(8);
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.RefreshLayout);
        // false turns off scaling of the spinner; it starts at offset 0 and settles 130 pixels
        // down, below the top of the layout.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 130);
        // ViewModelProvider returns the same view model across configuration changes, so its page
        // counter, lists and sheet references survive rotation.
        viewModel = new ViewModelProvider(this).get(WatchFaceViewModel.class);
        viewModel.loading.observe(this, loadingObserver);
        ((LiveData<Boolean>) listAdapter.loadMoreTrigger.getValue()).observe(this, queryObserver);
        // Two columns, orientation 1 (vertical), not reversed.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.watchList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        recyclerView.setAdapter(listAdapter);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.RefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh shows the spinner at once and hands the adapter and activity to
                // the view model's applyFilters to reload the list.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) FacesList.this._$_findCachedViewById(R.id.RefreshLayout);
                swipeRefreshLayout.setRefreshing(true);
                WatchFaceViewModel viewModel = FacesList.getViewModel(FacesList.this);
                FacesList facesList = FacesList.this;
                viewModel.applyFilters(facesList.listAdapter, facesList);
            }
        });
        WatchFaceViewModel watchFaceViewModel = viewModel;
        WatchFaceAdapter watchFaceAdapter = listAdapter;
        // The first page is newest first, 60 rows, with no skip; later pages come from the paging
        // observer.
        watchFaceViewModel.loading.setValue(Boolean.TRUE);
        ParseQuery parseQuery = new ParseQuery<>("watchFacesBand5");
        parseQuery.orderByDescending("createdAt");
        parseQuery.setLimit(60);
        // Stored languages are kept across launches. The type list is overwritten with the
        // just-cleared, now empty list, and category and sorting are reset to 0, so each launch
        // starts with only the language filter.
        watchFaceViewModel.languages.clear();
        watchFaceViewModel.types.clear();
        watchFaceViewModel.languages = watchFaceViewModel.prefs.getStringArray("langList", this);
        watchFaceViewModel.prefs.putStringArray("typeList", watchFaceViewModel.types, this);
        watchFaceViewModel.prefs.putInt("selectedCategory", 0, this);
        watchFaceViewModel.prefs.putInt("sorting", 0, this);
        if (!watchFaceViewModel.languages.isEmpty()) {
            // Same "Multilingual" widening as in the paging query, appended to the view model's
            // list.
            watchFaceViewModel.languages.add("Multilingual");
            parseQuery.whereContainedIn("language", kotlin.collections.CollectionsKt.toList(watchFaceViewModel.languages));
        }
        // Unlike the paging callback, this one also receives the activity.
        parseQuery.findInBackground(new ErrorAwareQueryCallback<>(watchFaceViewModel, watchFaceAdapter, this));
        ((ImageView) _$_findCachedViewById(R.id.menu)).setOnClickListener(new AdsRemovedSheetListener(this));
        // Runtime permission checks exist only from API 23; on older versions nothing is requested
        // here. Request code 1 is the one onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                System.out.println("permission is already granted");
            }
        }
        // Two showcase bubbles share the same title size, colours, arrow and highlight mode. One
        // points at the filter icon and one at the sort icon, and they are shown in that order.
        BubbleShowCaseBuilder filterBuilder = new BubbleShowCaseBuilder(this);
        String string = getString(R.string.filtershowcase);
        filterBuilder.title(string);
        BubbleShowCase.ArrowPosition arrowPosition = BubbleShowCase.ArrowPosition.BOTTOM;
        filterBuilder.arrowPosition(arrowPosition);
        filterBuilder.backgroundColorResourceId(R.color.lightdark);
        BubbleShowCase.HighlightMode highlightMode = BubbleShowCase.HighlightMode.VIEW_SURFACE;
        filterBuilder.highlightMode(highlightMode);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        filterBuilder.textColor(-1);
        // The showOnce key lets the library remember this bubble so it is not repeated on later
        // runs; the sort bubble has its own key.
        filterBuilder.showOnce("BUBBLE_FILTER_AMAZFIT");
        filterBuilder.titleTextSize(15);
        ImageView filterView = (ImageView) _$_findCachedViewById(R.id.filter);
        filterBuilder.targetView(filterView);
        filterBubble = filterBuilder;
        BubbleShowCaseBuilder sortBubble = new BubbleShowCaseBuilder(this);
        String string2 = getString(R.string.sortshowcase);
        sortBubble.title(string2);
        sortBubble.arrowPosition(arrowPosition);
        sortBubble.backgroundColorResourceId(R.color.lightdark);
        sortBubble.highlightMode(highlightMode);
        sortBubble.textColor(-1);
        sortBubble.showOnce("BUBBLE_SORT_AMAZFIT");
        sortBubble.titleTextSize(15);
        ImageView sortView = (ImageView) _$_findCachedViewById(R.id.sort);
        sortBubble.targetView(sortView);
        BubbleShowCaseSequence sequence = new BubbleShowCaseSequence();
        sequence.addShowCase(filterBubble);
        sequence.addShowCase(sortBubble);
        sequence.show();
        // OneSignal is started last. Pushes that arrive while the app is in front are shown as
        // system notifications, and the device is unsubscribed when the user disables
        // notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    /**
     * Static accessor that the load-more observer and refresh listener use to reach the activity's
     * view model.
     */
    public static final WatchFaceViewModel getViewModel(FacesList facesList) {
        return facesList.viewModel;
    }

    /**
     * Only request code 1, the storage request made in onCreate, is handled, and the result is
     * only logged. A grantResults[0] of 0 is PERMISSION_GRANTED; an empty array, which arrives
     * when the request is interrupted, counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length != 0 && grantResults[0] == 0) {
                System.out.println("permission granted");
            } else {
                System.out.println("permission not granted");
            }
        }
    }

    /**
     * Looks up a view once and then serves it from viewCache, keyed by the boxed id. A null result
     * is stored too but fails the null check on the next call, so findViewById is retried until
     * the view exists.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
