/*
 * Drives FaceDetailBluetooth through Robolectric's Bluetooth shadows in two ways: one test opens
 * the band chooser and feeds scan results to the LE scan callback the screen registered, and the
 * others download a face and press send while a Band object answers on the device at ADDRESS.
 * bandNearby runs before each test, granting the scan, connect and location permissions, enabling
 * the adapter and naming that device. downloaded then stores ADDRESS in the preferences before the
 * screen opens. Assertions read what the Band recorded (its commands, data, written count and
 * notification flag) and the view model's sending state.
 */
package com.bradavo.amazfitband5.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bradavo.amazfitband5.Await;
import com.bradavo.amazfitband5.Band;
import com.bradavo.amazfitband5.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.UUID;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.glide.PreferenceHelper;
import device.firmware.BandUuids;
import device.firmware.FirmwareLoader;

/** Choosing the band and sending the downloaded face to it; the band is a stand-in on the shadows. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /**
     * The address that bandNearby names and that downloaded and the chooser test save under
     * "bluetoothAddress"; it is compared with what the preferences hold after a choice.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:05";
    private final PreferenceHelper prefs = new PreferenceHelper();
    private BluetoothDevice band;

    @Before
    public void bandNearby() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        // Without an enabled adapter the screen would have no scanner or remote device to work
        // with, so every test depends on this step.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(band).setName("Amazfit Band 5");
    }

    /** Opens the detail screen that intent names, downloads its face and returns the screen. */
    private FaceDetailBluetooth downloaded(Intent intent) {
        // Saved before the activity is built, so the screen reads this address as the chosen band
        // from the moment it is created.
        prefs.putString("bluetoothAddress", ADDRESS, RuntimeEnvironment.getApplication());
        FaceDetailBluetooth activity = FaceDetailTest.open(intent);
        activity.findViewById(R.id.download).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The download has ended once the latest dialog is no longer the loading one; the dialog
        // that replaces it is the sync dialog with the send button used by the callers.
        Await.until(() -> ShadowDialog.getLatestDialog() != loading);
        return activity;
    }

    @Test
    public void choosingTheBandSavesItAndRestartsTheScreen() throws Exception {
        FaceDetailBluetooth activity = FaceDetailTest.open(FaceDetailTest.tapFirstFace());
        activity.findViewById(R.id.chooseBand).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opening the chooser started an LE scan, and the first registered callback is the one the
        // screen listens on; results are pushed into it by hand.
        ScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:99");
        // The first report of the band is awaited before the same device is reported again, so the
        // repeat arrives after the band is already in the list.
        scan.onScanResult(1, new ScanResult(band, null, -50, 0));
        Await.until(() -> activity.devices.size() == 1);
        scan.onScanResult(1, new ScanResult(band, null, -50, 0));
        scan.onScanResult(1, new ScanResult(other, null, -50, 0));
        // The count can reach two only through the other device, and the assertion below that
        // exactly two are listed shows the repeated band was not added twice.
        Await.until(() -> activity.devices.size() == 2);
        RecyclerView list = sheet.findViewById(R.id.devicesList);
        assertEquals(2, activity.devices.size());
        // The first row is the band, reported first; tapping it should tick its radio button, save
        // ADDRESS, close the sheet and stop the scan.
        list.getChildAt(0).performClick();

        assertTrue(((AppCompatRadioButton) list.getChildAt(0).findViewById(R.id.deviceSelected)).isChecked());
        assertEquals(ADDRESS, prefs.getString("bluetoothAddress", activity));
        assertFalse(sheet.isShowing());
        // No scan callback is left registered, so choosing a device also stops the scan.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertTrue(activity.isFinishing());
        // The screen finishes and starts itself again; building the activity from that next
        // started intent checks that the new screen holds the chosen band.
        FaceDetailBluetooth restarted = FaceDetailTest.open(shadowOf(activity).getNextStartedActivity());
        assertEquals(band, restarted.bluetoothDevice);
    }

    @Test
    public void sendTheFaceToTheBand() throws Exception {
        FaceDetailBluetooth activity = downloaded(FaceDetailTest.tapFirstFace());
        Dialog syncing = ShadowDialog.getLatestDialog();
        syncing.findViewById(R.id.send).performClick();
        // Band.answer attaches to the band with the reply code 0x01; with that code the exchange
        // runs to the sent toast, unlike the 0x04 case below.
        Band answering = Band.answer(band, 0x01);
        Await.until(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));

        // The expected commands are built from the very file the download wrote, so the check
        // follows whatever face the backend serves.
        byte[] file = Files.readAllBytes(new File(activity.getExternalFilesDir("binFile"), "binfile.bin").toPath());
        CRC32 crc = new CRC32();
        crc.update(file);
        byte[] size = FirmwareLoader.intToBytes(file.length);
        byte[] crcBytes = FirmwareLoader.intToBytes((int) crc.getValue());
        // The first command is 0x01, then the first three bytes that intToBytes gives for the file
        // length, then 8, then all four bytes of the file's CRC32; the next two commands are the
        // single bytes 0x03 and 0x00.
        assertArrayEquals(new byte[] {0x01, size[0], size[1], size[2], 8, crcBytes[0], crcBytes[1], crcBytes[2], crcBytes[3]},
                answering.commands.get(0));
        assertArrayEquals(new byte[] {0x03}, answering.commands.get(1));
        assertArrayEquals(new byte[] {0x00}, answering.commands.get(2));
        // Every data packet the band received, joined in order, must equal the whole file.
        assertArrayEquals(file, answering.data.toByteArray());
        assertFalse(activity.viewModel.isSending());
        // The progress bar may reach 100 after the toast has appeared, so it is awaited rather
        // than asserted at once.
        Await.until(() -> ((RoundCornerProgressBar) syncing.findViewById(R.id.progressBar)).getProgress() == 100f);
    }

    @Test
    public void aBandThatRefusesTheInitShowsTheFailure() {
        FaceDetailBluetooth activity = downloaded(FaceDetailTest.tapFirstFace());
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        Band refusing = Band.answer(band, 0x04);
        Await.until(() -> activity.getString(R.string.errorSending).equals(ShadowToast.getTextOfLatestToast()));

        // With the reply code 0x04 only the first command is sent and no file data follows.
        assertEquals(1, refusing.commands.size());
        assertEquals(0, refusing.data.size());
    }

    @Test
    public void aRejectedNotificationSetupLeavesNothingPending() {
        FaceDetailBluetooth activity = downloaded(FaceDetailTest.tapFirstFace());
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        Band rejecting = Band.answer(band, 0x01);
        // The configuration descriptor of characteristic 1531 in the firmware service, read before
        // the Band exchange goes further.
        BluetoothGattDescriptor config = activity.viewModel.getServiceFirmware().getCharacteristic(BandUuids.CHARACTERISTIC_1531)
                .getDescriptor(BandUuids.SPECIAL_UUID_3);
        // A descriptor whose characteristic is in no service is one that the stack refuses to write.
        new BluetoothGattCharacteristic(BandUuids.CHARACTERISTIC_1531, 0, 0).addDescriptor(config);
        // The GATT helper's pending handlers; the test is done when the descriptor write was
        // attempted, so its value is set, and no handler is left waiting.
        HashMap<?, ?> handlers = activity.viewModel.getGattIo().getHandlers();
        Await.until(() -> {
            // The map is locked while it is read, so the emptiness check cannot interleave with
            // changes made to it under the same lock.
            synchronized (handlers) {
                return config.getValue() != null && handlers.isEmpty();
            }
        });
        // After the refused descriptor write, no file bytes reach the band.
        assertEquals(0, rejecting.written());
    }

    @Test
    public void aDeviceWithoutTheBandServiceIsNotWrittenTo() {
        FaceDetailBluetooth activity = downloaded(FaceDetailTest.tapFirstFace());
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        // This Band reports a service UUID other than the one the screen looks for.
        Band battery = Band.answer(band, 0x01, UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"));
        // Nothing here can be awaited, since the expected result is that nothing happens, so the
        // main looper runs 500 ms of simulated time before the negative checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(battery.notificationsEnabled);
        assertEquals(0, battery.written());
        assertFalse(activity.viewModel.isSending());
    }

    @Test
    public void aFileThatIsNotAFaceIsNotWrittenToTheBand() {
        FacesList facesList = Robolectric.buildActivity(FacesList.class).setup().get();
        Await.until(() -> facesList.listAdapter.getItemCount() > 0);
        RecyclerView grid = facesList.findViewById(R.id.watchList);
        // Scrolling to position 54 makes FacesList fetch the next page, which brings the count to
        // 71 with "Broken Face" as its last item, at position 70.
        grid.scrollToPosition(54);
        Await.until(() -> facesList.listAdapter.getItemCount() == 71);
        grid.scrollToPosition(70);
        // The row at 70 exists only once the grid has laid it out after the scroll, so its view
        // holder is awaited before it is tapped.
        Await.until(() -> grid.findViewHolderForAdapterPosition(70) != null);
        grid.findViewHolderForAdapterPosition(70).itemView.performClick();
        Intent broken = shadowOf(facesList).getNextStartedActivity();
        assertEquals("Broken Face", broken.getStringExtra("title"));

        FaceDetailBluetooth activity = downloaded(broken);
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        Band listening = Band.answer(band, 0x01);
        // Notifications being on shows the send reached the band, so the half second of idling
        // below gives writing a fair chance before asserting none took place.
        Await.until(() -> listening.notificationsEnabled);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, listening.written());
        assertFalse(activity.viewModel.isSending());
    }
}
