/*
 * Uploads firmware over the GATT connection held by the view model. It first enables notifications
 * on the 1531 characteristic and suspends until the descriptor write is acknowledged. The
 * gattIo.handlers map, keyed by the characteristic and descriptor UUID pair, links this coroutine
 * to the code that resumes it. It then loads the firmware info, prepares the upload, and loops
 * reading the characteristic and passing each value to sendFirmwareData.
 */
package app.firmware

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.net.Uri
import device.firmware.BandUuids
import device.firmware.FirmwareFile
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class FirmwareUploadTask(private val controller: FaceDetailBluetoothViewModel, private val device: BluetoothDevice, private val uri: Uri,
                         private val context: Context) {

    suspend operator fun invoke() {
        val characteristic = controller.serviceFirmware.getCharacteristic(BandUuids.CHARACTERISTIC_1531) ?: throw IOException("char fetch not found")
        val gattIo = controller.gattIo
        // enable notifications and wait until the config descriptor write has completed
        val codeConfig = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        val configDescriptor = characteristic.getDescriptor(BandUuids.SPECIAL_UUID_3)
                ?: throw IOException("missing config descriptor on $characteristic")
        val key = Pair(characteristic.uuid, configDescriptor.uuid)
        // Only one pending notification setup per UUID pair is allowed; an entry still present
        // means an earlier request has not been resumed.
        if (gattIo.handlers.containsKey(key))
            throw IllegalStateException("last setNotification() not finish")
        if (!gattIo.gatt.setCharacteristicNotification(characteristic, true))
            throw IOException("fail to set notification on $characteristic")
        // Suspends until gattIo resumes the stored continuation. If the write is rejected, the
        // handler is dropped and it resumes at once with an error.
        suspendCoroutine<Unit> { continuation ->
            gattIo.handlers[key] = continuation
            configDescriptor.value = codeConfig
            if (!gattIo.gatt.writeDescriptor(configDescriptor)) {
                synchronized(gattIo.handlers) { gattIo.handlers.remove(key) }
                continuation.resumeWithException(IOException("fail to config descriptor $gattIo"))
            }
        }

        controller.gattIo.cachedValues.remove(characteristic.uuid)
        // Firmware info is parsed from the file only when the device name is exactly "Amazfit Band
        // 5"; otherwise firmwareData is null.
        controller.firmwareData = if (device.name == "Amazfit Band 5") FirmwareFile(uri, context).firmwareInfo else null
        controller.prepareUpload(device)
        controller.isSending = true

        controller.run {
            // This method only ever sets isSending to true, so the loop ends only when
            // sendFirmwareData or other code clears it.
            while (isSending) {
                val value = this.gattIo.read(characteristic)
                sendFirmwareData(value, context)
            }
        }
    }
}
