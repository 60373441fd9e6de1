/* Stand-in for a file-download library (not served by any registry): where downloads are stored. */
package f.a.a.h;

import android.os.Environment;

import java.io.File;

public final class b {

    /** The default storage: the public Downloads directory. */
    public static final b d = new b();

    /** The download directory, created if missing. */
    public File a() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir;
    }
}
