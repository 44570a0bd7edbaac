/*
 * Routes Bluetooth GATT events for one blaster device. When a connection comes up, it starts
 * service discovery. It then enables notifications on the RX_TX, IMU and BUTTONS_STICKS
 * characteristics in that order, and each step starts from the previous descriptor write's
 * callback after a 500 ms pause. Incoming notifications are sent by UUID to abstract receive
 * hooks, and outgoing data passes through a FIFO queue where isWriting keeps at most one
 * characteristic write pending. Connection state is reported through two LiveData values, which
 * are set with postValue so these callbacks can update them from any thread.
 */
package com.brivator.arkade.services.blaster.controllers.v2.callbacks

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.utils.constants.BlasterV2Constants.BUTTONS_STICKS_UUID
import com.brivator.arkade.utils.constants.BlasterV2Constants.CLIENT_CHARACTERISTIC_CONFIG
import com.brivator.arkade.utils.constants.BlasterV2Constants.IMU_UUID
import com.brivator.arkade.utils.constants.BlasterV2Constants.RX_TX_UUID
import com.brivator.arkade.utils.constants.BlasterV2Constants.SERVICE_UUID
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import timber.log.Timber

abstract class GattCallback(private val coroutineScope: CoroutineScope, private val ldDeviceConnected: MutableLiveData<Boolean>, private val ldProgressConnection: MutableLiveData<Boolean>)  : BluetoothGattCallback(),KoinComponent {

    /**
     * Set in onServicesDiscovered and null until then or after failed discovery, so writeOnBlaster
     * sends nothing while it is null.
     */
    private var rxTxCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Payloads waiting to be sent, taken in arrival order one at a time.
     */
    private val writeQueue: Queue<ByteArray> = LinkedList()

    abstract fun onConnected()
    abstract fun receiveRxTx(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic)
    abstract fun receiveImu(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic)
    abstract fun receiveButtons(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic)
    /**
     * True from the moment a write is started until its onCharacteristicWrite arrives, and while
     * true, writeNextValueFromQueue does nothing.
     */
    private var isWriting = false

    private var imuCharacteristic : BluetoothGattCharacteristic? = null

    override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicChanged(gatt, characteristic)
        // Notifications from any characteristic other than the three known UUIDs are ignored.
        characteristic?.let {
            when (it.uuid) {
                RX_TX_UUID -> receiveRxTx(gatt, it)
                IMU_UUID -> receiveImu(gatt,it)
                BUTTONS_STICKS_UUID -> receiveButtons(gatt,it)
            }
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {

            BluetoothProfile.STATE_CONNECTED -> {
                // Progress is switched on only when it is currently false, so a LiveData that was
                // never set (null) is left unchanged.
                if (ldProgressConnection.value == false) {
                    ldProgressConnection.postValue(true)
                }

                Timber.d("Connected to GATT server.")

                // Discovers services.
                gatt.discoverServices()
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                // The gatt is closed here, so a later connection needs a new BluetoothGatt.
                gatt.disconnect()
                gatt.close()
                ldProgressConnection.postValue(false)
                onDisconnected()
            }

        }
    }

    /**
     * Subclasses may extend this, and the base only reports not connected. It is also called when
     * discovery or subscription fails, before the link is dropped.
     */
    open fun onDisconnected() {
        ldDeviceConnected.postValue(false)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        // Cleared whatever the status is, so a failed write still lets the queue move on.
        isWriting = false
        gatt?.let {
            writeNextValueFromQueue(it)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // If discovery failed or the device lacks SERVICE_UUID or RX_TX_UUID, the device is
        // reported disconnected and the link is dropped.
        rxTxCharacteristic = if (status == BluetoothGatt.GATT_SUCCESS) gatt.getService(SERVICE_UUID)?.getCharacteristic(RX_TX_UUID) else null
        val characteristic = rxTxCharacteristic
        if (characteristic == null) {
            Timber.e("Service discovery failed")
            onDisconnected()
            gatt.disconnect()
            return
        }
        enableNotifications(characteristic,gatt) //ENABLING NOTIFICATION WITH WRITE DESCRIPTOR
        // The descriptor write turns notifications on at the device, and
        // setCharacteristicNotification makes the local stack deliver them to
        // onCharacteristicChanged.
        subscribe(gatt, rxTxCharacteristic)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // Runs in a coroutine, so the 500 ms pause does not hold up the callback thread, and each
        // finished descriptor write starts the next characteristic in the chain.
        coroutineScope.launch {
            delay(500)
            //IF UUID IS RX_TX_CHARACTERISTIC THEN SUBSCRIBE FOR IMU
            val service = gatt.getService(SERVICE_UUID)
            when (descriptor.characteristic.uuid) {
                RX_TX_UUID -> {
                    imuCharacteristic = service.getCharacteristic(IMU_UUID)
                    // If the service has no IMU_UUID characteristic, the !! throws inside the
                    // coroutine.
                    enableNotifications(imuCharacteristic!!, gatt)
                    subscribe(gatt, imuCharacteristic)
                }
                IMU_UUID -> {
                    val buttonsSticksCharacteristic =
                        service.getCharacteristic(BUTTONS_STICKS_UUID)
                    enableNotifications(buttonsSticksCharacteristic, gatt)
                    subscribe(gatt, buttonsSticksCharacteristic)
                }
                // This is the last step of the chain, and only here is the device reported
                // connected and the progress flag cleared.
                BUTTONS_STICKS_UUID -> {
                    ldDeviceConnected.postValue(true)
                    ldProgressConnection.postValue(false)
                    onConnected()
                }
            }

        }

    }

    /**
     * Sends the payload at once if no write is pending, and otherwise it waits until
     * onCharacteristicWrite drains the queue.
     */
    fun writeData(value: ByteArray, bleGatt: BluetoothGatt) {
        writeQueue.add(value)
        writeNextValueFromQueue(bleGatt)
    }

    private fun writeNextValueFromQueue(bleGatt: BluetoothGatt) {
        if (isWriting) {
            return
        }

        // poll returns null on an empty queue, and then nothing is sent.
        writeQueue.poll()?.let {
            isWriting = true
            // If the write could not start, the flag is reset but the rest of the queue waits for
            // the next writeData or onCharacteristicWrite call.
            if (!writeOnBlaster(it, bleGatt)) isWriting = false
        }
    }

    /**
     * The return inside let leaves the function directly, so taskWriteOnBlaster is only reached as
     * null, which means no characteristic and a result of false.
     */
    private fun writeOnBlaster(value: ByteArray, bleGatt: BluetoothGatt): Boolean {
        val taskWriteOnBlaster = rxTxCharacteristic?.let {
            rxTxCharacteristic?.value = value

            // If writeCharacteristic returns false, no onCharacteristicWrite callback follows,
            // so the caller clears isWriting for this value.
            return if (!bleGatt.writeCharacteristic(rxTxCharacteristic)) {
                Timber.e("Failed to write data")
                false
            } else {
                true
            }
        }
        return taskWriteOnBlaster ?: false
    }

    /**
     * Returns false for a null characteristic with no side effects. A failed registration reports
     * a disconnect and drops the link, and a successful one also asks for high connection priority
     * and logs the result.
     */
    private fun subscribe(gatt: BluetoothGatt, bleCharacteristic: BluetoothGattCharacteristic?): Boolean {
        return bleCharacteristic?.let { characteristic ->
            gatt.setCharacteristicNotification(characteristic, true)
                    .also { success ->
                        if (success) {
                            Timber.d("Subscribed")
                            Timber.d("Connection Priority Requested High :: ${gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)}")
                        } else {
                            Timber.d("Failed to Subscribed")
                            onDisconnected()
                            gatt.disconnect()
                        }
                    }
        } ?: false
    }

    /**
     * The write's completion arrives in onDescriptorWrite, which moves the subscription chain on.
     */
    private fun enableNotifications(characteristic: BluetoothGattCharacteristic, bleGatt: BluetoothGatt) {
        val serviceDescriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
        with(serviceDescriptor) {
            value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            bleGatt.writeDescriptor(this)
        }
    }
}
