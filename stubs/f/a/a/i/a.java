/* Stand-in for a file-download library (not served by any registry): one download task, a URL and
   where to save it. */
package f.a.a.i;

import android.net.Uri;

import java.util.Map;

public final class a {

    public final String url;

    /** The file name; by default the url's last path segment. */
    public final String saveName;

    /** The directory; empty means the storage's download directory. */
    public final String savePath;

    /**
     * Each set mask bit means "use the default" for one argument: 2 saveName, 4 savePath,
     * 8 headers and 16 the fifth argument (both unused here).
     */
    public a(String url, String saveName, String savePath, Map<String, String> headers, Object unused, int mask) {
        if ((mask & 2) != 0 || saveName == null) {
            String segment = Uri.parse(url).getLastPathSegment();
            saveName = segment == null || segment.isEmpty() ? "download" : segment;
        }
        if ((mask & 4) != 0 || savePath == null) {
            savePath = "";
        }
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }
}
