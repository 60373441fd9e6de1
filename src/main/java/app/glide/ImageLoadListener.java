/*
 * Glide listener tied to one ImageView. A successful load is left to Glide's default handling,
 * while a failed load shows an info toast through the view's context.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    public final ImageView imageView;

    public ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide go on to set the resource on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        // Throws if getContext returned null, before any toast is attempted.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        UiExtensionsKt.showInfoToast(context, "Image loading failed");
        // false again leaves the target's own failure handling to run.
        return false;
    }
}
