package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

/**
 * Swaps a chip between the selected and unselected drawables. The tag must already be one of the
 * two strings, or the click does nothing.
 */
public final class ChipToggleListenerFour implements View.OnClickListener {
    public static final ChipToggleListenerFour INSTANCE = new ChipToggleListenerFour();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        p.q.c.h_2.d(view, "it");
        if (p.q.c.h_2.a(view.getTag(), "unselected")) {
            view.setBackgroundResource(R.drawable.chip_selected);
            view.setTag("selected");
        } else if (p.q.c.h_2.a(view.getTag(), "selected")) {
            view.setBackgroundResource(R.drawable.chip_unselected);
            view.setTag("unselected");
        }
    }
}
