/*
 * Plays the band's side of an upload on Robolectric's Bluetooth shadows. answer takes the gatt
 * that the app opened, adds service FEE1 with the control and data characteristics, and puts
 * itself in place of the app's callback. Every callback is forwarded to the app. Writes to 1532
 * are collected in data, and each other write is kept in commands and answered on the control
 * characteristic with [0x10, command, status].
 */
package com.bradavo.amazfitband5;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import device.firmware.BandUuids;

/**
 * The band's side of the upload, on Robolectric's Bluetooth shadows: service FEE1 with the control
 * characteristic 1531 (notify, with its config descriptor) and the data characteristic 1532. It
 * records what the app writes and answers each command on 1531 with [0x10, command, status].
 */
public final class Band extends BluetoothGattCallback {
    /**
     * Each value written to the control characteristic, in order; with status 0x01 a full upload
     * leaves the init command, then [0x03], then [0x00].
     */
    public final List<byte[]> commands = new ArrayList<>();
    /**
     * All bytes written to 1532, joined in order.
     */
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    /**
     * Set by any descriptor write, whatever its status.
     */
    public volatile boolean notificationsEnabled;
    /**
     * The callback the app passed to connectGatt, taken from the shadow before it is replaced.
     */
    private final BluetoothGattCallback app;
    /**
     * The third byte of every answer; any value other than 0x01 makes sendFirmwareData end the
     * upload as a failure.
     */
    private final byte status;
    private final BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(BandUuids.CHARACTERISTIC_1531,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);

    /**
     * Private because only answer can wire a band into a gatt.
     */
    private Band(BluetoothGattCallback app, int status) {
        this.app = app;
        this.status = (byte) status;
    }

    /** Takes the connection that the app opened to the device, then tells the app that it is connected. */
    public static Band answer(BluetoothDevice device, int status) {
        return answer(device, status, BandUuids.SERVICE_FEE1);
    }

    /** The same with the characteristics under serviceUuid, as a device that is not a band offers them. */
    public static Band answer(BluetoothDevice device, int status, UUID serviceUuid) {
        // The device must already have been connected by the app, or get(0) throws.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        Band band = new Band(shadowGatt.getGattCallback(), status);
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The config descriptor, so that the app can enable notifications on 1531.
        band.control.addDescriptor(new BluetoothGattDescriptor(BandUuids.SPECIAL_UUID_3, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(band.control);
        service.addCharacteristic(new BluetoothGattCharacteristic(BandUuids.CHARACTERISTIC_1532,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service that discovery reports after the connection below.
        shadowGatt.addDiscoverableService(service);
        // Without this, notifications cannot be enabled on the control characteristic.
        shadowGatt.allowCharacteristicNotification(band.control);
        // From here on the shadow's callbacks reach the band first and the app through it.
        shadowGatt.setGattCallback(band);
        // Starts the app's path: connection, then discovery, then its onServicesReady.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return band;
    }

    /**
     * Adds values and bytes, so it is only a measure of whether anything arrived; three commands
     * and 40 data bytes give 43.
     */
    public int written() {
        return commands.size() + data.size();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        notificationsEnabled = true;
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Taken before forwarding, since forwarding resumes the app's write, which may set the
        // next value on the same characteristic.
        byte[] value = characteristic.getValue();
        // Forwarded first, so the app's pending write is resumed before the answer arrives.
        app.onCharacteristicWrite(gatt, characteristic, status);
        if (characteristic.getUuid().equals(BandUuids.CHARACTERISTIC_1532)) {
            data.write(value, 0, value.length);
        } else {
            commands.add(value);
            // Answers the command's first byte. With status 0x01, the init gives [0x10, 0x01,
            // 0x01], after which the app writes 0x03.
            control.setValue(new byte[] {0x10, value[0], this.status});
            app.onCharacteristicChanged(gatt, control, control.getValue());
        }
    }
}
