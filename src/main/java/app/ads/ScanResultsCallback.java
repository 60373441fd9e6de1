package app.ads;

import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavo.amazfitband5.views.FaceDetailBluetooth;

import java.util.List;

/**
 * Adds scanned devices to the screen's list. Errors in b() only print, and single results in c()
 * are ignored.
 */
public final class ScanResultsCallback extends q.a.a.a.a.a.g_2 {
    public final FaceDetailBluetooth screen;

    public ScanResultsCallback(FaceDetailBluetooth faceDetailBluetooth) {
        this.screen = faceDetailBluetooth;
    }

    @Override // q.a.a.a.a.a.g_2
    public void b(int i) {
        System.out.println((Object) "error");
    }

    @Override // q.a.a.a.a.a.g_2
    public void c(int i, q.a.a.a.a.a.j_2 result) {
        p.q.c.h_2.e(result, "result");
    }

    @Override // q.a.a.a.a.a.g_2
    public void a(List<q.a.a.a.a.a.j_2> list) {
        p.q.c.h_2.e(list, "results");
        // Only the first result of each batch is used, and an empty list does nothing.
        if (!list.isEmpty()) {
            BluetoothDevice bluetoothDevice = list.get(0).e;
            p.q.c.h_2.d(bluetoothDevice, "result.device");
            String address = bluetoothDevice.getAddress();
            System.out.println((Object) address);
            String name = bluetoothDevice.getName();
            System.out.println((Object) name);
            // BluetoothDevice equality compares addresses. A device seen in later batches is
            // therefore not added twice.
            if (!this.screen.devices.contains(bluetoothDevice)) {
                this.screen.devices.add(bluetoothDevice);
                RecyclerView.d devicesAdapter = this.screen.devicesAdapter;
                if (devicesAdapter != null) {
                    // The adapter is notified only when a device was added. It throws if
                    // devicesAdapter is unset.
                    devicesAdapter.a_4.b();
                } else {
                    p.q.c.h_2.j("devicesAdapter");
                    throw null;
                }
            }
        }
    }
}
