/* Stand-in for a file-download library (not served by any registry): where downloads are stored. */
package f.a.a.h;

import android.os.Environment;

import java.io.File;

public final class b {

    /** The default storage: the public Downloads directory. */
    public static final b d = new b(null);

    private final File directory;

    /** directory null means the public Downloads directory. */
    public b(File directory) {
        this.directory = directory;
    }

    /** The download directory, created if missing. */
    public File a() {
        File dir = directory != null ? directory
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir;
    }
}
