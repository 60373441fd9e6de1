/*
 * Tells the file's type from the header at its start.
 */
package device.firmware;

public final class MiBand4FirmwareInfo extends FirmwareInfo {
    public MiBand4FirmwareInfo(byte[] wholeFirmwareBytes) {
        super(wholeFirmwareBytes);
    }

    @Override
    public FirmwareType parseType(byte[] wholeFirmwareBytes) {
        return FirmwareType.fromHeader(wholeFirmwareBytes);
    }
}
