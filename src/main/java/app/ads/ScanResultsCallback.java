/*
 * Feeds batched BLE scan results from the Nordic scanner library into the Bluetooth face detail
 * screen's device list and refreshes its adapter. The callback keeps no state of its own. The
 * devices list and devicesAdapter belong to the screen, and the adapter must be set before the
 * first new device arrives.
 */
package app.ads;

import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

import java.util.List;

/**
 * Adds scanned devices to the screen's list. Scan errors only print, and single results are
 * ignored.
 */
public final class ScanResultsCallback extends no.nordicsemi.android.support.v18.scanner.ScanCallback {
    public final FaceDetailBluetooth screen;

    public ScanResultsCallback(FaceDetailBluetooth faceDetailBluetooth) {
        this.screen = faceDetailBluetooth;
    }

    @Override
    public void onScanFailed(int errorCode) {
        System.out.println((Object) "error");
    }

    @Override
    public void onScanResult(int callbackType, no.nordicsemi.android.support.v18.scanner.ScanResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    }

    @Override
    public void onBatchScanResults(List<no.nordicsemi.android.support.v18.scanner.ScanResult> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "results");
        // Every result of the batch is used, and an empty list does nothing.
        for (no.nordicsemi.android.support.v18.scanner.ScanResult result : list) {
            BluetoothDevice bluetoothDevice = result.getDevice();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bluetoothDevice, "result.device");
            // Address and name are printed for each result, duplicate or not; a device without a
            // name prints null.
            String address = bluetoothDevice.getAddress();
            System.out.println((Object) address);
            String name = bluetoothDevice.getName();
            System.out.println((Object) name);
            // contains() compares through equals, so a device already in the list is neither added
            // again nor triggers a refresh.
            if (!this.screen.devices.contains(bluetoothDevice)) {
                this.screen.devices.add(bluetoothDevice);
                RecyclerView.Adapter devicesAdapter = this.screen.devicesAdapter;
                if (devicesAdapter != null) {
                    // The whole list is redrawn once per newly added device, not once per batch.
                    devicesAdapter.notifyDataSetChanged();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("devicesAdapter");
                    throw null;
                }
            }
        }
    }
}
