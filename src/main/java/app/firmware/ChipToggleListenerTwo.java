/*
 * On click, sets a chip tagged unselected to the selected drawable and tag, and a chip tagged
 * selected back to unselected. The listener has no fields, so its one INSTANCE can be attached to
 * many views.
 */
package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

public final class ChipToggleListenerTwo implements View.OnClickListener {
    public static final ChipToggleListenerTwo INSTANCE = new ChipToggleListenerTwo();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // An untagged chip stays as it is.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "unselected")) {
            view.setBackgroundResource(R.drawable.chip_selected);
            view.setTag("selected");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "selected")) {
            view.setBackgroundResource(R.drawable.chip_unselected);
            view.setTag("unselected");
        }
    }
}
