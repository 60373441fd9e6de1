package app.firmware;

import android.view.View;

public final class ShowFilterDialogListener implements View.OnClickListener {
    public final FilterModel filterModel;

    public ShowFilterDialogListener(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If filterDialog has not been set, the click ends in a throw instead of calling a().
        k.f.a.a filterDialog = this.filterModel.filterDialog;
        if (filterDialog == null) {
            p.q.c.h_2.j("filterDialog");
            throw null;
        }
        filterDialog.a();
    }
}
