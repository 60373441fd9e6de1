/*
 * Handles a tap on one row of the device picker. It checks that row's radio button, saves the
 * device address in preferences, closes the bottom sheet, stops the running scan and restarts the
 * screen. The controller supplies the activity whose prefs, dialogSheet, scanner and scanCallback
 * are used, so those must be set before the tap.
 */
package app.ads;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bradavo.amazfitband5.R;
import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

public final class SelectDeviceListener implements View.OnClickListener {
    public final BluetoothDevice device;
    public final FaceDetailBluetooth.BluetoothScanController.DeviceViewHolder holder;
    public final FaceDetailBluetooth.BluetoothScanController controller;

    public SelectDeviceListener(FaceDetailBluetooth.BluetoothScanController bluetoothScanController, FaceDetailBluetooth.BluetoothScanController.DeviceViewHolder deviceViewHolder, BluetoothDevice bluetoothDevice) {
        this.controller = bluetoothScanController;
        this.holder = deviceViewHolder;
        this.device = bluetoothDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this.holder.itemView.findViewById(R.id.deviceSelected);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatRadioButton, "holder.itemView.deviceSelected");
        appCompatRadioButton.setChecked(true);
        // The address is stored before the restart, so it is already persisted when the new
        // activity instance starts.
        this.controller.activity.prefs.putString("bluetoothAddress", this.device.getAddress(), this.controller.activity);
        ui.dialog.bottom.BottomDialog dialogSheet = this.controller.activity.dialogSheet;
        if (dialogSheet == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogSheet");
            throw null;
        }
        dialogSheet.dismiss();
        no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat scanner = this.controller.activity.scanner;
        // The screen's scan is stopped only when a scanner exists.
        if (scanner != null) {
            if (scanner == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scanner");
                throw null;
            }
            // stopScan identifies the scan by its callback object, so it receives the activity's
            // own scanCallback.
            scanner.stopScan(this.controller.activity.scanCallback);
        }
        Activity activity = this.controller.activity;
        // Starting the activity's own intent and then finishing it relaunches the screen with the
        // same extras.
        activity.startActivity(activity.getIntent());
        this.controller.activity.finish();
    }
}
