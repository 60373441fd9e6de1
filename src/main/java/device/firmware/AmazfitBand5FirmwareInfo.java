/*
 * Tells the type of a file only from its header bytes.
 */
package device.firmware;

public final class AmazfitBand5FirmwareInfo extends FirmwareInfo {
    public AmazfitBand5FirmwareInfo(byte[] wholeFirmwareBytes) {
        super(wholeFirmwareBytes);
    }

    @Override
    public FirmwareType parseType(byte[] wholeFirmwareBytes) {
        return FirmwareType.fromHeader(wholeFirmwareBytes);
    }
}
