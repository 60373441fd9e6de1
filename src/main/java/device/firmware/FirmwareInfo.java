/*
 * Base for parsed firmware images. The constructor keeps the bytes, computes their CRC32 and lets
 * the subclass's parseType classify them; isValid reports whether that type is other than INVALID.
 * containsMarker gives subclasses a word-aligned text search.
 */
package device.firmware;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public abstract class FirmwareInfo {
    public static final byte[] HEADER_HMRES = {0x48, 0x4d, 0x52, 0x45, 0x53}; // HMRES
    public static final byte[] HEADER_NERES = {0x4e, 0x45, 0x52, 0x45, 0x53}; // NERES
    public static final byte[] HEADER_HMDIAL = {0x48, 0x4d, 0x44, 0x49, 0x41, 0x4c}; // HMDIAL
    public static final byte[] HEADER_NEZK = {0x4e, 0x45, 0x5a, 0x4b}; // NEZK

    public final int crc;
    public byte[] data;
    public FirmwareType type;

    /**
     * parseType runs inside this constructor, before subclass field initializers, so subclass
     * fields still hold default values then.
     */
    public FirmwareInfo(byte[] wholeFirmwareBytes) {
        this.data = wholeFirmwareBytes;

        for (byte b : wholeFirmwareBytes) {
        }
        final CRC32 crc32 = new CRC32();
        crc32.update(wholeFirmwareBytes);

        // CRC32 yields 0..2^32-1; the int cast keeps the low 32 bits, so checksums of 2^31 or more
        // become negative.
        this.crc = (int) crc32.getValue();
        this.type = parseType(wholeFirmwareBytes);
    }

    public boolean isValid() {
        Log.i("Header info", type.name());
        return type != FirmwareType.INVALID;
    }

    public abstract FirmwareType parseType(byte[] wholeFirmwareBytes);

    public boolean containsMarker(byte[] bytes, String marker) {
        // The marker plus a trailing NUL is split into big-endian 4-byte words, and any remainder
        // is dropped. "abc" gives one word "abc\0"; "abcd" also gives one word and loses the NUL.
        ByteBuffer needle = ByteBuffer.wrap((marker + "\0").getBytes());
        needle.order(ByteOrder.BIG_ENDIAN);
        int[] needleInts = new int[needle.remaining() / 4];

        for (int i = 0; i < needleInts.length; i++) {
            needleInts[i] = needle.getInt();
        }

        ByteBuffer haystack = ByteBuffer.wrap(bytes);
        haystack.order(ByteOrder.BIG_ENDIAN);
        // Words are compared only at offsets that are multiples of four. A mismatching word is
        // consumed, so the next try starts after it.
        while (haystack.remaining() > 3) {
            int found = 0;
            for (int i = 0; i < needleInts.length; i++) {
                if (haystack.remaining() <= 3) {
                    break;
                }
                if (haystack.getInt() == needleInts[i]) {
                    found++;
                } else {
                    break;
                }
            }
            if (found == needleInts.length) {
                return true;
            }
        }

        return false;
    }
}
