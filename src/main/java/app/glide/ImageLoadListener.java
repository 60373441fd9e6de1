package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import k.d.a.m.u.r_2;
import k.d.a.q.i.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements k.d.a.q.d {
    public final ImageView imageView;

    public ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, k.d.a.m.a dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the resource is not a Drawable. The method always
        // returns false.
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public boolean b(r_2 exception, Object model, h_2 target, boolean isFirstResource) {
        // On failure an info toast is shown through the view's context, and false is returned.
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        // Throws if the view has no context.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        UiExtensionsKt.showInfoToast(context, "Image loading failed");
        return false;
    }
}
