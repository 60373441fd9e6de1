/* Stand-in for the BubbleShowCase library (not served by any registry): the bubble itself, a plain
   TextView added to the activity's decor view; a click removes it. */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BubbleShowCase extends TextView {

    public enum ArrowPosition { BOTTOM }

    public enum HighlightMode { VIEW_SURFACE }

    private final BubbleShowCaseBuilder builder;

    private final Runnable onDismiss;

    BubbleShowCase(BubbleShowCaseBuilder builder, Runnable onDismiss) {
        super(builder.activity);
        this.builder = builder;
        this.onDismiss = onDismiss;
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        setText(builder.title);
        setTextColor(builder.textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        if (builder.backgroundColorResId != 0) {
            background.setColor(builder.activity.getColor(builder.backgroundColorResId));
        }
        setBackground(background);
        setOnClickListener(v -> dismiss());
    }

    /** Adds the bubble to the activity's decor view, near the target view once it is laid out. */
    void show() {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        decor.addView(this, params);
        placeNearTarget();
        if (builder.targetView != null) {
            builder.targetView.post(this::placeNearTarget);
        }
    }

    /** Removes the bubble and lets the sequence show the next one. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    /** Above the target (a BOTTOM arrow); left edges aligned. */
    private void placeNearTarget() {
        View target = builder.targetView;
        View decor = builder.activity.getWindow().getDecorView();
        if (target == null || target.getWidth() == 0 || getParent() == null) {
            return;
        }
        int[] targetLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        measure(View.MeasureSpec.makeMeasureSpec(Math.max(decor.getWidth(), 1), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int x = Math.max(0, Math.min(targetLocation[0], decor.getWidth() - getMeasuredWidth()));
        int y = targetLocation[1] - getMeasuredHeight();
        setTranslationX(x);
        setTranslationY(Math.max(0, y));
    }

    static boolean alreadyShown(Activity activity, String key) {
        return key != null && activity.getSharedPreferences(BubbleShowCaseBuilder.PREFS, Activity.MODE_PRIVATE)
                .getBoolean(key, false);
    }
}
