/* Stand-in for the BubbleShowCase library (not served by any registry): shows its bubbles one after
   the other, the next when the previous is clicked, skipping those already shown. */
package com.elconfidencial.bubbleshowcase;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BubbleShowCaseSequence {

    private final List<BubbleShowCaseBuilder> showCases = new ArrayList<>();

    public BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder builder) {
        showCases.add(builder);
        return this;
    }

    /** Posts the first bubble to the main looper, so it appears once the caller's onCreate ends. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> showFrom(0));
    }

    private void showFrom(int index) {
        for (int i = index; i < showCases.size(); i++) {
            int next = i + 1;
            if (showCases.get(i).show(() -> showFrom(next))) {
                return;
            }
        }
    }
}
