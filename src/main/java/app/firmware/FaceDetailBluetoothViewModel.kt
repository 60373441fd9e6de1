package app.firmware

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.DownloadFirmwareTask
import app.glide.UiExtensionsKt
import ble.gatt.GattIo
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bradavo.amazfitband5.R
import com.bradavo.amazfitband5.views.FaceDetailBluetooth
import com.parse.ParseObject
import com.parse.ParseQuery
import device.firmware.BandUuids
import device.firmware.FirmwareInfo
import device.firmware.FirmwareLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.bottom.BottomDialog
import java.io.IOException

/**
 * State of the detail screen's download and of the upload to the band. The upload speaks to the
 * band's control characteristic 1531 and data characteristic 1532 of service FEE1.
 */
class FaceDetailBluetoothViewModel : ViewModel() {
    @JvmField var loadingDialog: BottomDialog? = null
    lateinit var progressBar: RoundCornerProgressBar
    @JvmField val busyState = MutableLiveData<Boolean>()
    lateinit var serviceFirmware: BluetoothGattService
    lateinit var gattIo: GattIo
    var firmwareData: FirmwareInfo? = null
    @Volatile var isSending = false

    /**
     * Downloads the face behind url while the loading dialog shows its progress; FileCopyTask
     * takes over when it is done. The face's downloads on the backend go up by one.
     */
    fun download(url: String, objectId: String, context: Context) {
        busyState.value = true
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
        progressBar = view.findViewById<RoundCornerProgressBar>(R.id.progressBar)
        loadingDialog = BottomDialog(context, true).apply {
            setBackgroundColorRes(R.color.lightdark)
            setContentView(view)
            show()
        }
        f.a.a.c.download(f.a.a.i.a(url, null, null, null, null, 30), f.a.a.h.b.d,
                DownloadProgressListener(this), DownloadErrorHandler(this, context), FileCopyTask(this, url, context))
        ParseQuery.getQuery<ParseObject>("watchFacesBand5").getInBackground(objectId, DownloadCountCallback)
    }

    /** Connects to the chosen band; once its service FEE1 is found the upload of binfile.bin starts, else nothing is sent. */
    fun connect(activity: FaceDetailBluetooth) {
        val device = activity.bluetoothDevice
                ?: return UiExtensionsKt.showInfoToast(activity, activity.getString(R.string.chooseBand))
        gattIo = GattIo { gatt ->
            serviceFirmware = gatt.getService(BandUuids.SERVICE_FEE1) ?: return@GattIo IOException("no service FEE1 on ${gatt.device}").printStackTrace()
            GlobalScope.launch(Dispatchers.Main) { DownloadFirmwareTask(activity)() }
        }
        device.connectGatt(activity, false, gattIo)
    }

    /** The init command: 0x01, the size (3 bytes little-endian), the type byte and the CRC32. */
    suspend fun prepareUpload(device: BluetoothDevice) {
        val info = firmwareData ?: throw IOException("no face for ${device.name}")
        val size = FirmwareLoader.intToBytes(info.data.size)
        val command = byteArrayOf(0x01, size[0], size[1], size[2], info.type.value) + FirmwareLoader.intToBytes(info.crc)
        gattIo.write(serviceFirmware.getCharacteristic(BandUuids.CHARACTERISTIC_1531), command)
    }

    /**
     * Answers the band's notification [0x10, command, status]: after the init 0x03 starts the
     * data, after 0x03 the file goes in 20-byte writes to 1532 and 0x00 ends it, and the answer to
     * 0x00 ends the upload. A status other than 0x01 ends it as a failure.
     */
    suspend fun sendFirmwareData(value: ByteArray, context: Context) {
        val control = serviceFirmware.getCharacteristic(BandUuids.CHARACTERISTIC_1531)
        if (value.size < 3 || value[0] != 0x10.toByte() || value[2] != 0x01.toByte()) {
            isSending = false
            withContext(Dispatchers.Main) { UiExtensionsKt.showFailedToast(context, context.getString(R.string.errorSending)) }
            return
        }
        when (value[1].toInt()) {
            0x01 -> gattIo.write(control, byteArrayOf(0x03))
            0x03 -> {
                val data = firmwareData!!.data
                val dataCharacteristic = serviceFirmware.getCharacteristic(BandUuids.CHARACTERISTIC_1532)
                for (offset in data.indices step 20) {
                    val end = minOf(offset + 20, data.size)
                    gattIo.write(dataCharacteristic, data.copyOfRange(offset, end))
                    progressBar.post { progressBar.setProgress(end * 100f / data.size) }
                }
                gattIo.write(control, byteArrayOf(0x00))
            }
            0x00 -> {
                isSending = false
                withContext(Dispatchers.Main) { UiExtensionsKt.showSuccessToast(context, context.getString(R.string.sent)) }
            }
        }
    }

    companion object {
        /** Shows the dialog from which the downloaded face is sent to the band. */
        @JvmStatic
        fun showSyncingDialog(owner: FaceDetailBluetoothViewModel, context: Context) {
            val view = LayoutInflater.from(context).inflate(R.layout.syncing_dialog, null)
            owner.progressBar = view.findViewById<RoundCornerProgressBar>(R.id.progressBar)
            view.findViewById<View>(R.id.send).setOnClickListener { owner.connect(context as FaceDetailBluetooth) }
            BottomDialog(context, true).apply {
                setBackgroundColorRes(R.color.lightdark)
                setContentView(view)
                cancelable = true
                show()
            }
        }
    }
}
