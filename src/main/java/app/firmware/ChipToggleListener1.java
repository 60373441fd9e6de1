/*
 * Toggles a chip view on click between two looks, keeping the state in the view's tag and swapping
 * the background drawable to match. The single shared instance holds no state, so many chips can
 * use it.
 */
package app.firmware;

public final class ChipToggleListener1 implements android.view.View.OnClickListener {

    public static final app.firmware.ChipToggleListener1 instance = new app.firmware.ChipToggleListener1();

    @Override
    public final void onClick(android.view.View it) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(it.getTag(), "unselected")) {
            it.setBackgroundResource(com.bradavo.amazfitband5.R.drawable.chip_selected);
            it.setTag("selected");
        } else {
            // Any other tag, null included, leaves the view unchanged.
            if (kotlin.jvm.internal.Intrinsics.areEqual(it.getTag(), "selected")) {
                it.setBackgroundResource(com.bradavo.amazfitband5.R.drawable.chip_unselected);
                it.setTag("unselected");
            }
        }
    }
}
