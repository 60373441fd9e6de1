/*
 * Flips a chip's tag between "unselected" and "selected" on each click, setting the matching chip
 * background so the look and the tag stay in step. It keeps no fields, so the single INSTANCE is
 * reused.
 */
package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

public final class ChipToggleListenerOne implements View.OnClickListener {
    public static final ChipToggleListenerOne INSTANCE = new ChipToggleListenerOne();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // Views whose tag is null or another value are ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "unselected")) {
            view.setBackgroundResource(R.drawable.chip_selected);
            view.setTag("selected");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "selected")) {
            view.setBackgroundResource(R.drawable.chip_unselected);
            view.setTag("unselected");
        }
    }
}
