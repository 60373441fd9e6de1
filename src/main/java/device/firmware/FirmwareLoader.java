/*
 * Reads a firmware image from a content URI into memory, capped at 2,097,152 bytes, then passes
 * the bytes to the overridable parseFirmware, which by default validates Mi Band 4 firmware. The
 * constructor turns every failure into an IOException. I/O errors pass through unchanged, an
 * IllegalArgumentException from parsing gets a not-a-firmware message, and anything else is
 * wrapped with the URI. Subclasses change the accepted format by overriding parseFirmware, which
 * runs during construction.
 */
package device.firmware;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FirmwareLoader {
    public FirmwareInfo firmwareInfo;
    public final byte[] data;

    public FirmwareLoader(Uri fwUri, Context context) throws IOException {
        try (InputStream is = new BufferedInputStream(openStream(context, fwUri))) {
            this.data = readStreamLimited(is, 2 * 1024 * 1024);
            parseFirmware(this.data);
        } catch (IOException e) {
            // I/O errors propagate unchanged
            throw e;
        } catch (IllegalArgumentException e) {
            throw new IOException("This doesn't seem to be a Mi Band firmware: " + e.getLocalizedMessage(), e);
        } catch (Exception e) {
            throw new IOException("Error reading firmware file: " + fwUri.toString(), e);
        }
    }

    /**
     * Little-endian: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value & 0xff),
                (byte) ((value >> 8) & 0xff),
                (byte) ((value >> 16) & 0xff),
                (byte) ((value >> 24) & 0xff)
        };
    }

    /**
     * Reads until read returns -1 or 0, checking the total after each write. Exactly limit bytes
     * pass; the throw comes once the total exceeds the limit, with at most one extra 8192-byte
     * chunk buffered.
     */
    public static byte[] readStreamLimited(InputStream stream, long limit) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream(Math.max(8192, stream.available()));

        byte[] buffer = new byte[8192];
        int len;
        long total = 0;

        while ((len = stream.read(buffer)) > 0) {
            result.write(buffer, 0, len);
            total += len;
            if (total > limit) {
                throw new IOException("Too much data to read into memory. Got already " + total);
            }
        }
        return result.toByteArray();
    }

    public void parseFirmware(byte[] wholeFirmwareBytes) {
        this.firmwareInfo = new MiBand4FirmwareInfo(wholeFirmwareBytes);
        boolean valid = firmwareInfo.isValid();
        if (!valid) {
            throw new IllegalArgumentException("Not a Mi Band 4 firmware");
        }
    }

    public InputStream openStream(Context context, Uri fwUri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(fwUri);
        // ContentResolver.openInputStream can return null. That case becomes a
        // FileNotFoundException, which the constructor rethrows unchanged.
        if (inputStream == null) {
            throw new FileNotFoundException("Unable to open inputstream for " + fwUri);
        }
        return new BufferedInputStream(inputStream);
    }

}
