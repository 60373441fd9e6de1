/*
 * Static helpers for an Android UI: three toast functions that differ only in icon and background
 * color, and loadListImage, which loads an image URL into an ImageView through Glide. The toasts
 * resolve the icon and colors against the application context and show a Toasty custom toast.
 * loadListImage depends on the app's GlideRequestManager and GlideRequestBuilder types. It builds
 * one drawable request with full disk caching and a 5000 ms HTTP timeout, attaches a thumbnail
 * request for a loading drawable, and binds the result to the view.
 */
package app.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bradavo.amazfitband5.R;

import es.dmoral.toasty.Toasty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class UiExtensionsKt {
    public static final void showFailedToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$failedToast");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        // In Toasty.custom the arguments after the icon are the tint color, the text color and
        // duration 0 (Toast.LENGTH_SHORT), and the two true flags show the icon and apply the
        // tint.
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(applicationContext, R.color.errorColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }

    public static final void showInfoToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$infoToast");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(applicationContext, R.color.infoColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }

    public static final void loadListImage(ImageView imageView, String imageUrl) {
        Intrinsics.checkNotNullParameter(imageView, "$this$loadListImage");
        // The cast throws ClassCastException unless with returns a GlideRequestManager. imageUrl is
        // not null-checked and is passed on as the model.
        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(imageView.getContext())).asDrawable();
        // The return value is not needed: GlideRequestBuilder.load(String) sets the model on this
        // same builder and returns it.
        requestBuilder.load(imageUrl);
        // DiskCacheStrategy.ALL caches both the source data and the decoded image;
        // HttpGlideUrlLoader.TIMEOUT is in milliseconds, so 5000 is five seconds.
        RequestBuilder request = ((GlideRequestBuilder) requestBuilder).withDiskCacheStrategy(DiskCacheStrategy.ALL).applyRequestOptions(new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 5000));
        // The thumbnail is a separate request for the loading drawable, built through the same manager.
        request.thumbnail(Glide.with(imageView.getContext()).load(R.drawable.loading));
        // into starts the load, so the thumbnail and options must be set before it.
        request.into(imageView);
    }

    /**
     * Same shape as the other two toasts, with the check icon and the success color.
     */
    public static final void showSuccessToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$successToast");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_check_white_24dp), ContextCompat.getColor(applicationContext, R.color.successColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }
}
