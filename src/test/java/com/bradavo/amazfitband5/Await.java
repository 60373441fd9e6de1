package com.bradavo.amazfitband5;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for work of other threads (Parse, Glide, the downloader) that lands on the main looper. */
public final class Await {
    private Await() {}

    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the drawable is a loaded sample image: coloured, unlike the grey loading placeholder. */
    public static boolean isSampleImage(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return ((pixel >> 16) & 0xff) != (pixel & 0xff) || ((pixel >> 8) & 0xff) != (pixel & 0xff);
    }
}
