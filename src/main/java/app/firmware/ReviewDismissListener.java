/*
 * Dialog button handler that marks the review prompt as handled by storing isReviewed = 1, then
 * finishes the activity.
 */
package app.firmware;

public final class ReviewDismissListener implements android.content.DialogInterface.OnClickListener {

    public final android.app.Activity activity;

    public final app.firmware.WatchFaceViewModel viewModel;

    public ReviewDismissListener(app.firmware.WatchFaceViewModel watchFaceViewModel, android.app.Activity activity) {
        viewModel = watchFaceViewModel;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        viewModel.prefs.putInt("isReviewed", 1, activity);
        // The flag is written before finish is called, so it is set even though the screen closes.
        activity.finish();
    }
}
