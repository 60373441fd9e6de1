/*
 * Holds the Bluetooth GATT UUIDs used with the band: some are full 128-bit values, others are
 * expanded from 16-bit short ids.
 */
package device.firmware;

import java.util.UUID;

public final class BandUuids {

    /**
     * Inserts the id into the Bluetooth base UUID, so "fee0" gives
     * 0000fee0-0000-1000-8000-00805f9b34fb, equal to SERVICE_FEE0_LONG. The id must be four hex
     * digits.
     */
    public static UUID shortUuid(String short_uuid) {
        return UUID.fromString("0000" + short_uuid + "-0000-1000-8000-00805f9b34fb");
    }

    public static final UUID SPECIAL_UUID_3 = UUID.fromString("00000003-0000-3512-2118-0009af100700");

    public static final UUID SERVICE_FEE0 = shortUuid("fee0");
    public static final UUID SERVICE_FEE0_LONG = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_FEE1 = shortUuid("fee1");

    public static final UUID CHARACTERISTIC_1530 = UUID.fromString("00001530-0000-3512-2118-0009af100700");
    public static final UUID CHARACTERISTIC_1531 = UUID.fromString("00001531-0000-3512-2118-0009af100700");
    public static final UUID CHARACTERISTIC_1532 = UUID.fromString("00001532-0000-3512-2118-0009af100700");

}
