/*
 * Toggles a filter chip between selected and unselected by swapping its background drawable and
 * its tag. The shared INSTANCE holds no state, so one object can serve every chip.
 */
package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

public final class ChipToggleListenerFour implements View.OnClickListener {
    public static final ChipToggleListenerFour INSTANCE = new ChipToggleListenerFour();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // A tag that is neither string, including null, leaves the view unchanged.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "unselected")) {
            view.setBackgroundResource(R.drawable.chip_selected);
            view.setTag("selected");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "selected")) {
            view.setBackgroundResource(R.drawable.chip_unselected);
            view.setTag("unselected");
        }
    }
}
