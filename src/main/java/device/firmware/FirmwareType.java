package device.firmware;

/**
 * The kind of file, told by its header; value is the type byte sent to the band with the size and
 * CRC32.
 */
public enum FirmwareType {
    RES(FirmwareInfo.HEADER_HMRES, 2),
    RES_COMPRESSED(FirmwareInfo.HEADER_NERES, 2),
    WATCHFACE(FirmwareInfo.HEADER_HMDIAL, 8),
    FONT(FirmwareInfo.HEADER_NEZK, 1),
    INVALID(null, -1);

    public final byte[] header;
    public final byte value;

    FirmwareType(byte[] header, int value) {
        this.header = header;
        this.value = (byte) value;
    }

    /** The type whose header starts the bytes, or INVALID. */
    public static FirmwareType fromHeader(byte[] bytes) {
        for (FirmwareType type : values()) {
            if (type.header != null && bytes.length >= type.header.length
                    && java.util.Arrays.equals(java.util.Arrays.copyOf(bytes, type.header.length), type.header)) {
                return type;
            }
        }
        return INVALID;
    }
}
