/*
 * Uploads binfile.bin from the app's external "binFile" directory to the activity's Bluetooth
 * device, running FirmwareUploadTask on the IO dispatcher.
 */
package app.ads

import android.net.Uri
import app.firmware.FirmwareUploadTask
import com.bradavo.amazfitband5.views.FaceDetailBluetooth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class DownloadFirmwareTask(private val faceDetailBluetooth: FaceDetailBluetooth) {

    suspend operator fun invoke() {
        try {
            val binFile = File(faceDetailBluetooth.getExternalFilesDir("binFile"), "binfile.bin")
            val firmwareFile = Uri.fromFile(binFile)
            val controller = faceDetailBluetooth.viewModel
            val device = faceDetailBluetooth.bluetoothDevice!!
            withContext(Dispatchers.IO) {
                FirmwareUploadTask(controller, device, firmwareFile, faceDetailBluetooth)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
