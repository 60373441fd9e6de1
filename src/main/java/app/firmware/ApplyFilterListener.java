/*
 * Collects the filter chips and category spinner of the watch face filter dialog into a shared
 * WatchFaceViewModel and persists them. The listener owns only references: the model, the chips,
 * the spinner, the Context used for preferences and the adapter to refilter. A click clears the
 * model's languages and types and refills them from chips whose tag equals "selected". It then
 * stores the spinner position and writes all three values to preferences. If the model's
 * filterDialog is set, it closes it and runs applyFilters. The model's filterDialog must be
 * assigned before the click for filters to be applied.
 */
package app.firmware;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ralrenia.WatchFaceAdapter;

/**
 * Rebuilds the filter model from the chip tags and spinner, saves it, then calls dismiss() on the dialog
 * and reapplies filters to the adapter.
 */
public final class ApplyFilterListener implements View.OnClickListener {
    public final WatchFaceAdapter callback;
    public final Spinner categorySpinner;
    public final TextView checkAnalog;
    public final TextView checkChinese;
    public final TextView checkDigital;
    public final TextView checkEnglish;
    public final TextView checkFrench;
    public final TextView checkGerman;
    public final TextView checkItalian;
    public final TextView checkKorean;
    public final TextView checkPolish;
    public final TextView checkPortugese;
    public final TextView checkRussian;
    public final TextView checkSpanish;
    public final TextView checkTurkish;
    public final Context context;
    /**
     * Shared model whose lists, category and dialog are written in place, so other holders of it
     * see the new filter at once.
     */
    public final WatchFaceViewModel filterModel;

    /**
     * Chip arguments come in a fixed order: English, Russian, Portuguese, French, Spanish,
     * Italian, Polish, German, Chinese, Korean, Turkish, then Digital and Analog; swapping two at
     * a call site silently swaps their filter labels.
     */
    public ApplyFilterListener(WatchFaceViewModel filterModel, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, Spinner spinner, Context context, WatchFaceAdapter watchFaceAdapter) {
        this.filterModel = filterModel;
        this.checkEnglish = textView;
        this.checkRussian = textView2;
        this.checkPortugese = textView3;
        this.checkFrench = textView4;
        this.checkSpanish = textView5;
        this.checkItalian = textView6;
        this.checkPolish = textView7;
        this.checkGerman = textView8;
        this.checkChinese = textView9;
        this.checkKorean = textView10;
        this.checkTurkish = textView11;
        this.checkDigital = textView12;
        this.checkAnalog = textView13;
        this.categorySpinner = spinner;
        this.context = context;
        this.callback = watchFaceAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing first makes the lists mirror only the current chip states, so a chip turned off
        // since the last apply drops out.
        this.filterModel.languages.clear();
        this.filterModel.types.clear();
        TextView textView = this.checkEnglish;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "checkEnglish");
        // areEqual uses equals, so a null tag or any tag other than "selected" counts as off. For
        // example, with only English and Analog selected, languages becomes [English] and types
        // becomes [Analog].
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView.getTag(), "selected")) {
            this.filterModel.languages.add("English");
        }
        TextView textView2 = this.checkRussian;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "checkRussian");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView2.getTag(), "selected")) {
            this.filterModel.languages.add("Russian");
        }
        TextView textView3 = this.checkPortugese;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "checkPortugese");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView3.getTag(), "selected")) {
            this.filterModel.languages.add("Portuguese");
        }
        TextView textView4 = this.checkFrench;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "checkFrench");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView4.getTag(), "selected")) {
            this.filterModel.languages.add("French");
        }
        TextView textView5 = this.checkSpanish;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "checkSpanish");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView5.getTag(), "selected")) {
            this.filterModel.languages.add("Spanish");
        }
        TextView textView6 = this.checkItalian;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView6, "checkItalian");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView6.getTag(), "selected")) {
            this.filterModel.languages.add("Italian");
        }
        TextView textView7 = this.checkPolish;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView7, "checkPolish");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView7.getTag(), "selected")) {
            this.filterModel.languages.add("Polish");
        }
        TextView textView8 = this.checkGerman;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView8, "checkGerman");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView8.getTag(), "selected")) {
            this.filterModel.languages.add("German");
        }
        TextView textView9 = this.checkChinese;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView9, "checkChinese");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView9.getTag(), "selected")) {
            this.filterModel.languages.add("Chinese");
        }
        TextView textView10 = this.checkKorean;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView10, "checkKorean");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView10.getTag(), "selected")) {
            this.filterModel.languages.add("Korean");
        }
        TextView textView11 = this.checkTurkish;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView11, "checkTurkish");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView11.getTag(), "selected")) {
            this.filterModel.languages.add("Turkish");
        }
        TextView textView12 = this.checkDigital;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView12, "checkDigital");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView12.getTag(), "selected")) {
            // Digital and Analog feed types, not languages, and are stored under typeList.
            this.filterModel.types.add("Digital");
        }
        TextView textView13 = this.checkAnalog;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView13, "checkAnalog");
        if (kotlin.jvm.internal.Intrinsics.areEqual(textView13.getTag(), "selected")) {
            this.filterModel.types.add("Analog");
        }
        WatchFaceViewModel filterModel = this.filterModel;
        Spinner spinner = this.categorySpinner;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner, "category");
        // The stored value is the spinner position, not the item text; with no selection this is
        // -1, AdapterView.INVALID_POSITION.
        filterModel.selectedCategory = spinner.getSelectedItemPosition();
        try {
            // Preferences are written before the dialog check. So even when filterDialog is unset,
            // the new lists and category are saved while applyFilters does not run.
            this.filterModel.prefs.putStringArray("langList", this.filterModel.languages, this.context);
            this.filterModel.prefs.putStringArray("typeList", this.filterModel.types, this.context);
            this.filterModel.prefs.putInt("selectedCategory", this.filterModel.selectedCategory, this.context);
            // filterDialog is read from the model at click time, not when the listener was built.
            ui.dialog.bottom.BottomDialog filterDialog = this.filterModel.filterDialog;
            if (filterDialog != null) {
                filterDialog.dismiss();
                // Filters are applied only after dismiss() returns. The return skips the throw at the
                // end.
                this.filterModel.applyFilters(this.callback, this.context);
                return;
            }
            // The UninitializedPropertyAccessException thrown here is a RuntimeException, so the
            // catch below takes it, prints its message and returns.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
        } catch (Exception e) {
            // Any exception from the prefs writes, dismiss() or applyFilters ends the click here;
            // the model lists have already been changed by then and are not restored.
            System.out.println(e.getMessage());
            return;
        }
        throw null;
    }
}
