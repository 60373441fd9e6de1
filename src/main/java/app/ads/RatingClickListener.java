/*
 * Handles the positive button of a rating dialog shown on the Settings screen. A rating whose
 * whole-number part is 5 opens the app's store listing through a market: URI, and any other rating
 * shows a success toast with the feedback string instead.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.bradavo.amazfitband5.R;
import com.bradavo.amazfitband5.views.Settings;

import app.glide.UiExtensionsKt;

public final class RatingClickListener implements DialogInterface.OnClickListener {
    public final Settings settings;
    public final RatingBar ratingBar;

    public RatingClickListener(Settings settings, RatingBar ratingBar) {
        this.settings = settings;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RatingBar ratingBar = this.ratingBar;
        // The float rating is cast to int, which truncates it. A rating of 4.5 becomes 4 and shows
        // the toast, so only values from 5.0 up to just under 6 open the store.
        if (((int) ratingBar.getRating()) == 5) {
            // This is an implicit VIEW intent, so the installed store app that handles market:
            // URIs opens the listing.
            this.settings.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.ralrenia")));
        } else {
            Activity activity = this.settings;
            String string = activity.getString(R.string.feedback);
            UiExtensionsKt.showSuccessToast(activity, string);
        }
    }
}
