/*
 * Bridges the GATT callbacks of one connection to coroutines. The callback passed to connectGatt
 * keeps the BluetoothGatt on connect, starts discovery and hands the gatt to onServicesReady. read
 * and write park a continuation in maps guarded by the handlers lock, and the matching callback
 * removes it and resumes it with the value, with Unit or with an IOException.
 */
package ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Turns the GATT callbacks of one connection into suspending calls. A pending call waits in
 * handlers under (characteristic, descriptor) for a descriptor write or (characteristic, null) for
 * a notification; a notification that comes while nobody reads waits in cachedValues.
 */
class GattIo(private val onServicesReady: (BluetoothGatt) -> Unit) : BluetoothGattCallback() {
    /**
     * Set on the first connection state change; a read or write before that throws, since the
     * property is lateinit.
     */
    lateinit var gatt: BluetoothGatt
    val handlers = HashMap<Pair<UUID, UUID?>, Continuation<*>>()
    /**
     * Holds only the latest unread notification of each characteristic; a newer one replaces it.
     */
    val cachedValues = HashMap<UUID, ByteArray>()
    /**
     * Keyed by characteristic uuid, so each write waits here until onCharacteristicWrite arrives
     * for the same characteristic.
     */
    private val writes = HashMap<UUID, Continuation<Unit>>()

    /** The next notification of the characteristic. */
    suspend fun read(characteristic: BluetoothGattCharacteristic): ByteArray = suspendCoroutine { continuation ->
        val cached = synchronized(handlers) {
            // Taking a cached value and registering the reader happen under the same lock that
            // onCharacteristicChanged takes, so a notification that arrives meanwhile goes either
            // to the cache or to this reader.
            cachedValues.remove(characteristic.uuid).also { if (it == null) handlers[Pair(characteristic.uuid, null)] = continuation }
        }
        // Resumed outside the lock, so the resumed code does not run while holding it.
        if (cached != null) continuation.resume(cached)
    }

    /** Writes value and waits until the write is done. */
    suspend fun write(characteristic: BluetoothGattCharacteristic, value: ByteArray) = suspendCoroutine<Unit> { continuation ->
        synchronized(handlers) { writes[characteristic.uuid] = continuation }
        // The value travels on the characteristic object itself, so it has to be set before
        // writeCharacteristic.
        characteristic.value = value
        // The continuation is registered before the write starts, because the callback can arrive
        // before writeCharacteristic returns. When the write is refused, no callback comes, so the
        // entry is removed and the caller gets an IOException.
        if (!gatt.writeCharacteristic(characteristic)) {
            synchronized(handlers) { writes.remove(characteristic.uuid) }
            continuation.resumeWithException(IOException("fail to write $characteristic"))
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        // Stored before anything else, since write and discovery both go through this gatt.
        this.gatt = gatt
        // Discovery starts only on STATE_CONNECTED; other states only update gatt.
        if (newState == BluetoothProfile.STATE_CONNECTED) gatt.discoverServices()
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // Called whatever the discovery status; onServicesReady looks for the service itself.
        onServicesReady(gatt)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        // The key pairs the descriptor's characteristic with the descriptor uuid, unlike
        // notification readers, whose second part is null. A callback with no waiter is dropped.
        val handler = synchronized(handlers) { handlers.remove(Pair(descriptor.characteristic.uuid, descriptor.uuid)) } as Continuation<Unit>?
        if (status == BluetoothGatt.GATT_SUCCESS) handler?.resume(Unit)
        else handler?.resumeWithException(IOException("descriptor write failed: $status"))
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val handler = synchronized(handlers) { writes.remove(characteristic.uuid) }
        // Any status but GATT_SUCCESS fails the waiting write; with no waiter, nothing happens.
        if (status == BluetoothGatt.GATT_SUCCESS) handler?.resume(Unit)
        else handler?.resumeWithException(IOException("write failed: $status"))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.value
        val reader = synchronized(handlers) {
            // With no reader waiting, the value is kept for the next read; a waiting reader gets
            // it directly.
            handlers.remove(Pair(characteristic.uuid, null)).also { if (it == null) cachedValues[characteristic.uuid] = value }
        } as Continuation<ByteArray>?
        reader?.resume(value)
    }
}
