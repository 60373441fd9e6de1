package app.firmware;

import android.view.View;

import com.bradavo.amazfitband5.R;

/**
 * Toggles a chip the same way as ChipToggleListenerOne. A view whose tag is neither "selected" nor
 * "unselected" is ignored.
 */
public final class ChipToggleListenerTwo implements View.OnClickListener {
    public static final ChipToggleListenerTwo INSTANCE = new ChipToggleListenerTwo();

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
