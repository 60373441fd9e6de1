/* Stand-in for a file-download library (not served by any registry): really downloads a URL to a
   file on a background thread, reporting progress as app.progress.Progress on the main looper. */
package f.a.a;

import android.os.Handler;
import android.os.Looper;

import app.progress.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class c {

    private c() {
    }

    /** The file the task is saved to: savePath (or the storage's directory) / saveName. */
    public static File b(f.a.a.i.a task, f.a.a.h.b storage) {
        File dir = task.savePath.isEmpty() ? storage.a() : new File(task.savePath);
        return new File(dir, task.saveName);
    }

    /**
     * Downloads task.url into b(task, storage) on a new thread, through a temporary file renamed
     * when complete. Progress(done, total, chunked) after each read (chunked, total -1 when the
     * length is unknown), then onComplete; an HTTP status of 400 or more or any IOException goes
     * to onError instead. Every callback is posted to the main looper.
     */
    public static void download(f.a.a.i.a task, f.a.a.h.b storage, Function1<Progress, Unit> onProgress,
                                Function1<Throwable, Unit> onError, Function0<Unit> onComplete) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            File target = b(task, storage);
            File temp = new File(target.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                File dir = target.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                connection = (HttpURLConnection) new URL(task.url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new IOException("HTTP " + status + " for " + task.url);
                }
                long total = connection.getContentLengthLong();
                boolean chunked = total < 0;
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        Progress progress = new Progress(done, chunked ? -1 : total, chunked);
                        main.post(() -> onProgress.invoke(progress));
                    }
                }
                if (target.exists() && !target.delete()) {
                    throw new IOException("Cannot replace " + target);
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("Cannot rename " + temp + " to " + target);
                }
                main.post(onComplete::invoke);
            } catch (IOException | RuntimeException e) {
                temp.delete();
                main.post(() -> onError.invoke(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "download " + task.saveName);
        thread.setDaemon(true);
        thread.start();
    }
}
