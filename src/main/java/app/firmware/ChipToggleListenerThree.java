/*
 * Switches a chip view's tag and background drawable together, from unselected to selected and
 * back. Being stateless, it is exposed as a single shared INSTANCE.
 */
package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

public final class ChipToggleListenerThree implements View.OnClickListener {
    public static final ChipToggleListenerThree INSTANCE = new ChipToggleListenerThree();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // Only the two exact tag strings are handled; a chip must start with one of them, or
        // clicks never change it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "unselected")) {
            view.setBackgroundResource(R.drawable.chip_selected);
            view.setTag("selected");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "selected")) {
            view.setBackgroundResource(R.drawable.chip_unselected);
            view.setTag("unselected");
        }
    }
}
