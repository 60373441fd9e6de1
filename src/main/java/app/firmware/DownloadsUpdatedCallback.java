/*
 * Shared save callback that prints a line when a Parse save finishes without error; a failed save
 * is ignored.
 */
package app.firmware;

public final class DownloadsUpdatedCallback implements com.parse.SaveCallback {

    public static final app.firmware.DownloadsUpdatedCallback instance = new app.firmware.DownloadsUpdatedCallback();

    @Override
    public void done(com.parse.ParseException e) {
        if (e == null) {
            java.lang.System.out.println("downloads updated");
        }
    }
}
