package app.ads;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bradavo.amazfitband5.R;
import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

/**
 * Handles a tap on a scanned device row. It ticks the row's radio button, saves the address under
 * "bluetoothAddress", and restarts the activity.
 */
public final class SelectDeviceListener implements View.OnClickListener {
    public final BluetoothDevice device;
    public final FaceDetailBluetooth.BluetoothScanController.DeviceViewHolder holder;
    public final FaceDetailBluetooth.BluetoothScanController outerInstance;

    public SelectDeviceListener(FaceDetailBluetooth.BluetoothScanController bluetoothScanController, FaceDetailBluetooth.BluetoothScanController.DeviceViewHolder deviceViewHolder, BluetoothDevice bluetoothDevice) {
        this.outerInstance = bluetoothScanController;
        this.holder = deviceViewHolder;
        this.device = bluetoothDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this.holder.a_4.findViewById(R.id.deviceSelected);
        p.q.c.h_2.d(appCompatRadioButton, "holder.itemView.deviceSelected");
        appCompatRadioButton.setChecked(true);
        // The address is written before the restart, so it is already stored when the new instance
        // starts.
        this.outerInstance.this$0.prefs.putString("bluetoothAddress", this.device.getAddress(), this.outerInstance.this$0);
        k.f.a.a dialogSheet = this.outerInstance.this$0.dialogSheet;
        if (dialogSheet == null) {
            p.q.c.h_2.j("dialogSheet");
            throw null;
        }
        dialogSheet.a();
        q.a.a.a.a.a.a scanner = this.outerInstance.this$0.scanner;
        // c() is called with a new EmptyScanCallback only when a scanner exists.
        if (scanner != null) {
            if (scanner == null) {
                p.q.c.h_2.j("scanner");
                throw null;
            }
            scanner.c(new EmptyScanCallback());
        }
        Activity activity = this.outerInstance.this$0;
        // Relaunches with the same intent before calling finish(), so the screen is rebuilt.
        activity.startActivity(activity.getIntent());
        this.outerInstance.this$0.finish();
    }
}
