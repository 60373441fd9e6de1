/*
 * Closes the bottom sheet it was given when its view is clicked; the ad-removal sheet uses it for
 * the close button.
 */
package app.ads;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final ui.dialog.bottom.BottomDialog bottomSheet;

    public DismissListener(ui.dialog.bottom.BottomDialog bottomDialog) {
        this.bottomSheet = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.bottomSheet.dismiss();
    }
}
