/*
 * Parse save callback that sets SaveViewModel.saved to true on success. On failure it only prints
 * the message and leaves saved unchanged.
 */
package app.firmware;

public final class SaveCompletionCallback implements com.parse.SaveCallback {

    public final app.firmware.SaveViewModel viewModel;


    public SaveCompletionCallback(app.firmware.SaveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void done(com.parse.ParseException e) {
        if (e != null) {
            java.lang.System.out.println(e.getMessage());
        } else {
            viewModel.saved.setValue(true);
        }
    }
}
