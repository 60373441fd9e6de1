package app.glide;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bradavo.amazfitband5.R;

import es.dmoral.toasty.Toasty;

import k.d.a.m.u.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class UiExtensionsKt {
    /**
     * The names in these checks appear only in the NullPointerException message.
     */
    public static final void showFailedToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$failedToast");
        Intrinsics.checkNotNullParameter(message, "message");
        // The toast is built on the application context, not the caller's.
        Context applicationContext = context.getApplicationContext();
        // Reads the toast library's typeface before the toast is built.
        Typeface typeface = m.a.a.a.a_4;
        // The three toasts differ only in icon and background color. The 0 and both true flags are
        // the same in each.
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(applicationContext, R.color.errorColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }

    public static final void showInfoToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$infoToast");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        Typeface typeface = m.a.a.a.a_4;
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(applicationContext, R.color.infoColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }

    public static final void loadListImage(ImageView imageView, String imageUrl) {
        Intrinsics.checkNotNullParameter(imageView, "$this$loadListImage");
        // The cast throws ClassCastException unless d returns a GlideRequestManager. imageUrl is
        // not null-checked and is passed on as the model.
        k.d.a.h_2 requestBuilder = ((GlideRequestManager) k.d.a.c.d(imageView.getContext())).k();
        // Sets the model directly, the same way L(String) does.
        k.d.a.h_2 modelBuilder = (GlideRequestBuilder) requestBuilder;
        modelBuilder.J = imageUrl;
        modelBuilder.N = true;
        k.d.a.h_2 request = ((GlideRequestBuilder) requestBuilder).downsampleWith(k_2.a_4).applyRequestOptions((k.d.a.q.e) new k.d.a.q.e().u(k.d.a.m.v.y.a.b_3, 5000));
        // L receives a separate request for the loading drawable, built through the same manager.
        request.L = k.d.a.c.d(imageView.getContext()).m(R.drawable.loading);
        request.I(imageView);
    }

    public static final void showSuccessToast(Context context, CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "$this$successToast");
        Intrinsics.checkNotNullParameter(message, "message");
        Context applicationContext = context.getApplicationContext();
        Typeface typeface = m.a.a.a.a_4;
        Toasty.custom(applicationContext, message, AppCompatResources.getDrawable(applicationContext, R.drawable.ic_check_white_24dp), ContextCompat.getColor(applicationContext, R.color.successColor), ContextCompat.getColor(applicationContext, R.color.defaultTextColor), 0, true, true).show();
    }
}
