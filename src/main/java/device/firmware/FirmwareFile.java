/*
 * Loads a firmware file the way FirmwareLoader does, but validates it as Amazfit Band 5 firmware.
 * parseFirmware runs from the superclass constructor, and its IllegalArgumentException reaches
 * callers wrapped in an IOException.
 */
package device.firmware;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class FirmwareFile extends FirmwareLoader {

    public FirmwareFile(Uri fwUri, Context context) throws IOException {
        super(fwUri, context);
    }

    @Override
    public void parseFirmware(byte[] wholeFirmwareBytes) {
        this.firmwareInfo = new AmazfitBand5FirmwareInfo(wholeFirmwareBytes);
        boolean valid = firmwareInfo.isValid();
        if (!valid) {
            throw new IllegalArgumentException("Not a Amazfit Band 5 firmware");
        }
    }

    public FirmwareInfo getFirmwareInfo() {
        return this.firmwareInfo;
    }
}
