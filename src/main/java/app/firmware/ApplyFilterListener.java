package app.firmware;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ralrenia.WatchFaceAdapter;

/**
 * Rebuilds the filter model from the chip tags and spinner, saves it, then calls a() on the dialog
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
    public final FilterModel filterModel;

    /**
     * Argument order matters. The first eleven views are English, Russian, Portuguese, French,
     * Spanish, Italian, Polish, German, Chinese, Korean and Turkish, then Digital and Analog.
     * Swapping two of them silently mislabels the chips.
     */
    public ApplyFilterListener(FilterModel filterModel, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, Spinner spinner, Context context, WatchFaceAdapter watchFaceAdapter) {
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
        // Both lists are cleared first so each click starts fresh. Without this, a chip that was
        // later unselected would stay in the filter. Only the exact tag "selected" counts.
        this.filterModel.languages.clear();
        this.filterModel.types.clear();
        TextView textView = this.checkEnglish;
        p.q.c.h_2.d(textView, "checkEnglish");
        if (p.q.c.h_2.a(textView.getTag(), "selected")) {
            // These label strings are what get saved under "langList", so renaming one changes the
            // stored values.
            this.filterModel.languages.add("English");
        }
        TextView textView2 = this.checkRussian;
        p.q.c.h_2.d(textView2, "checkRussian");
        if (p.q.c.h_2.a(textView2.getTag(), "selected")) {
            this.filterModel.languages.add("Russian");
        }
        TextView textView3 = this.checkPortugese;
        p.q.c.h_2.d(textView3, "checkPortugese");
        if (p.q.c.h_2.a(textView3.getTag(), "selected")) {
            this.filterModel.languages.add("Portuguese");
        }
        TextView textView4 = this.checkFrench;
        p.q.c.h_2.d(textView4, "checkFrench");
        if (p.q.c.h_2.a(textView4.getTag(), "selected")) {
            this.filterModel.languages.add("French");
        }
        TextView textView5 = this.checkSpanish;
        p.q.c.h_2.d(textView5, "checkSpanish");
        if (p.q.c.h_2.a(textView5.getTag(), "selected")) {
            this.filterModel.languages.add("Spanish");
        }
        TextView textView6 = this.checkItalian;
        p.q.c.h_2.d(textView6, "checkItalian");
        if (p.q.c.h_2.a(textView6.getTag(), "selected")) {
            this.filterModel.languages.add("Italian");
        }
        TextView textView7 = this.checkPolish;
        p.q.c.h_2.d(textView7, "checkPolish");
        if (p.q.c.h_2.a(textView7.getTag(), "selected")) {
            this.filterModel.languages.add("Polish");
        }
        TextView textView8 = this.checkGerman;
        p.q.c.h_2.d(textView8, "checkGerman");
        if (p.q.c.h_2.a(textView8.getTag(), "selected")) {
            this.filterModel.languages.add("German");
        }
        TextView textView9 = this.checkChinese;
        p.q.c.h_2.d(textView9, "checkChinese");
        if (p.q.c.h_2.a(textView9.getTag(), "selected")) {
            this.filterModel.languages.add("Chinese");
        }
        TextView textView10 = this.checkKorean;
        p.q.c.h_2.d(textView10, "checkKorean");
        if (p.q.c.h_2.a(textView10.getTag(), "selected")) {
            this.filterModel.languages.add("Korean");
        }
        TextView textView11 = this.checkTurkish;
        p.q.c.h_2.d(textView11, "checkTurkish");
        if (p.q.c.h_2.a(textView11.getTag(), "selected")) {
            this.filterModel.languages.add("Turkish");
        }
        TextView textView12 = this.checkDigital;
        p.q.c.h_2.d(textView12, "checkDigital");
        if (p.q.c.h_2.a(textView12.getTag(), "selected")) {
            // Types go to their own list, saved under "typeList".
            this.filterModel.types.add("Digital");
        }
        TextView textView13 = this.checkAnalog;
        p.q.c.h_2.d(textView13, "checkAnalog");
        if (p.q.c.h_2.a(textView13.getTag(), "selected")) {
            this.filterModel.types.add("Analog");
        }
        FilterModel filterModel = this.filterModel;
        Spinner spinner = this.categorySpinner;
        p.q.c.h_2.d(spinner, "category");
        // The category is stored as the spinner position, so reordering the spinner entries
        // changes what a saved value means.
        filterModel.selectedCategory = spinner.getSelectedItemPosition();
        try {
            // Prefs are written before filterDialog is checked, so they are saved even when the
            // dialog is unset. Any exception is printed and swallowed, and the click then stops.
            this.filterModel.prefs.putStringArray("langList", this.filterModel.languages, this.context);
            this.filterModel.prefs.putStringArray("typeList", this.filterModel.types, this.context);
            this.filterModel.prefs.putInt("selectedCategory", this.filterModel.selectedCategory, this.context);
            k.f.a.a filterDialog = this.filterModel.filterDialog;
            if (filterDialog != null) {
                filterDialog.a();
                // Filters are applied only after a() returns. The return skips the throw at the
                // end.
                this.filterModel.applyFilters(this.callback, this.context);
                return;
            }
            p.q.c.h_2.j("filterDialog");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return;
        }
        // Reached only when filterDialog is null and the call above returns normally. It then
        // throws a NullPointerException outside the try block.
        throw null;
    }
}
