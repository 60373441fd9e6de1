package app.ads;

import android.view.View;

/**
 * Closes the given bottom sheet on click, as the menu's close button does.
 */
public final class DismissListener implements View.OnClickListener {
    public final k.f.a.a bottomSheet;

    public DismissListener(k.f.a.a bottomDialog) {
        this.bottomSheet = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.bottomSheet.a();
    }
}
