package app.firmware;

import com.bradavo.amazfitband5.R;

import app.glide.UiExtensionsKt;

public final class RatingDialogListener implements android.content.DialogInterface.OnClickListener {

    public final android.app.Activity activity;

    public final android.widget.RatingBar ratingBar;

    public final app.firmware.WatchFaceViewModel viewModel;

    public RatingDialogListener(app.firmware.WatchFaceViewModel watchFaceViewModel, android.app.Activity activity, android.widget.RatingBar ratingBar) {
        viewModel = watchFaceViewModel;
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // isReviewed is written before the rating is checked, so it is stored whatever the rating
        // is.
        viewModel.prefs.putInt("isReviewed", 1, activity);
        // getRating returns a float and the cast truncates it, so 4.5 stars becomes 4 and takes
        // the toast branch.
        int ratings = (int) this.ratingBar.getRating();
        if (ratings == 5) {
            this.activity.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("market://details?id=com.example.faces")));
        } else {
            String feedback = this.activity.getString(R.string.feedback);
            UiExtensionsKt.showSuccessToast(this.activity, feedback);
        }
    }
}
