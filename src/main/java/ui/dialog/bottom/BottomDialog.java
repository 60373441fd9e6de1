/*
 * Holds the colour, the cancelable flag and the expanded state of a bottom sheet until show
 * applies them. Callers set these first and then call show.
 */
package ui.dialog.bottom;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet used for the menu, filter, sort, device and progress dialogs. The background colour
 * and cancelable flag are applied when it is shown.
 */
public class BottomDialog extends BottomSheetDialog {
    /**
     * Read only in show, so a change after showing takes effect at the next show.
     */
    public boolean cancelable;
    private final boolean expanded;
    /**
     * 0 means no background colour is set.
     */
    private int backgroundColorRes;
    /**
     * Kept because the colour is applied to this view at show time.
     */
    private View contentView;

    public BottomDialog(Context context, boolean expanded) {
        super(context);
        this.expanded = expanded;
    }

    public void setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentView = view;
    }

    @Override
    public void show() {
        // setCancelable is applied on every show from the field, so the default is false.
        setCancelable(cancelable);
        if (backgroundColorRes != 0 && contentView != null) {
            contentView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        }
        // The sheet opens fully expanded instead of peeking.
        if (expanded) {
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        super.show();
    }
}
