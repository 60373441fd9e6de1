/* Stand-in for the BubbleShowCase library (not served by any registry): collects one bubble's
   settings; a bubble with a showOnce key is shown once, remembered in SharedPreferences. */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.view.View;

public final class BubbleShowCaseBuilder {

    /** The SharedPreferences file that remembers the showOnce keys already shown. */
    public static final String PREFS = "BubbleShowCasePrefs";

    final Activity activity;

    String title;

    int backgroundColorResId;

    int textColor = 0xFFFFFFFF;

    String showOnceKey;

    int titleTextSize = 16;

    View targetView;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition arrowPosition) {
        return this;
    }

    public BubbleShowCaseBuilder backgroundColorResourceId(int colorRes) {
        this.backgroundColorResId = colorRes;
        return this;
    }

    public BubbleShowCaseBuilder highlightMode(BubbleShowCase.HighlightMode highlightMode) {
        return this;
    }

    public BubbleShowCaseBuilder textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BubbleShowCaseBuilder showOnce(String key) {
        this.showOnceKey = key;
        return this;
    }

    public BubbleShowCaseBuilder titleTextSize(int sp) {
        this.titleTextSize = sp;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Shows the bubble unless its showOnce key was shown before or the activity is gone, and marks
     * the key as shown. Returns false when nothing was shown; onDismiss runs after a shown bubble
     * is clicked.
     */
    boolean show(Runnable onDismiss) {
        if (activity.isFinishing() || activity.isDestroyed()
                || BubbleShowCase.alreadyShown(activity, showOnceKey)) {
            return false;
        }
        if (showOnceKey != null) {
            activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit()
                    .putBoolean(showOnceKey, true).apply();
        }
        new BubbleShowCase(this, onDismiss).show();
        return true;
    }
}
