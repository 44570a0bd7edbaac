/*
 * Drives a V1 blaster over a Bluetooth LE UART service and mirrors its state into the
 * IBlasterService LiveData. connect opens a GATT client. Its callback discovers services,
 * subscribes to RX notifications, caches the TX and RX characteristics and then requests blaster
 * info. Commands go out through writeData on the TX characteristic. Replies come back through
 * onCharacteristicChanged into receivedData, which settles calibration and the firmware version.
 * writeData sends nothing until service discovery has cached the TX characteristic, so connect
 * must succeed first.
 */
package com.brivator.arkade.services.blaster.controllers.v1

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context

import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.IBlasterService
import com.brivator.arkade.services.blaster.controllers.BlasterController
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.constants.BlasterV1Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class BlasterV1Controller(
    private val context: Context,
    private val blService: IBlasterService,
    private val scope: CoroutineScope
): BlasterController {

    // BL
    private val connectCallback: BluetoothGattCallback = object: BluetoothGattCallback() {

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // Compares with false, so a flag that has never been set stays null and is not
                    // posted.
                    if (blService.ldProgressConnection.value == false) blService.ldProgressConnection.postValue(
                        true
                    )
                    Timber.d("Connected to GATT server.")
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    gatt.disconnect()
                    gatt.close()
                    blService.ldProgressConnection.postValue(false)
                    blService.ldDeviceConnected.postValue(false)
                    // Restarts scanning so the blaster can be found and connected again.
                    blService.startScan()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

            // When BlasterService is not running, the link is dropped and reported as not
            // connected.
            if (BlasterService.isRunning()) {
                val rxService = gatt.getService(BlasterV1Constants.UART_UUID)
                // A device without the UART service, RX characteristic or notification descriptor
                // is reported as not connected and unpaired.
                val rxChar = rxService?.getCharacteristic(BlasterV1Constants.RX_UUID)
                val descriptor: BluetoothGattDescriptor? =
                    rxChar?.getDescriptor(BlasterV1Constants.ENABLE_NOTIFICATION_UUID)
                if (rxChar == null || descriptor == null) {
                    blService.ldDeviceConnected.postValue(false)
                    blService.ldProgressConnection.postValue(false)
                    unPair()
                    return
                }
                // Writing the notification descriptor asks the blaster to send RX updates, while
                // setCharacteristicNotification below lets Android deliver them to
                // onCharacteristicChanged; both are needed.
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(descriptor)

                if (gatt.setCharacteristicNotification(rxChar, true)) {
                    Timber.d("Subscribed to RX")
                    // The priority request's result is only logged and does not change the
                    // reported connection state.
                    val priorityRequestSuccess = gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    Timber.d("Connection Priority Requested High :: $priorityRequestSuccess")
                    blService.ldDeviceConnected.postValue(true)
                } else {
                    Timber.d("Failed to Subscribed to RX")
                    blService.ldDeviceConnected.postValue(false)
                    unPair()
                }
                // Connection progress ends whichever way the subscription went.
                blService.ldProgressConnection.postValue(false)
                // Cached for writeData and the command methods; TX carries commands to the
                // blaster.
                val bluetoothGattService: BluetoothGattService? = gatt.getService(BlasterV1Constants.UART_UUID)
                writeCharacteristic = bluetoothGattService?.getCharacteristic(BlasterV1Constants.TX_UUID)
                readCharacteristic = bluetoothGattService?.getCharacteristic(BlasterV1Constants.RX_UUID)
                // Starts the info polling that repeats until the firmware version arrives.
                getBlasterInfo()
            } else {
                blService.ldDeviceConnected.postValue(false)
                unPair()
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            receivedData(characteristic.value)
        }

    }

    /**
     * One GATT client per controller: connect reuses it, and unPair closes and clears it.
     */
    private var bleGatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set by calibrate and cancelled by either calibration reply in receivedData.
     */
    private var calibrationTimeout: Job? = null

    override fun updateFirmware() {
        writeData(BlasterV1Constants.COMMAND_UPDATE_FIRMWARE)
    }

    /**
     * Closing and nulling bleGatt makes the next connect build a fresh client; the paired blaster
     * is cleared on the service.
     */
    override fun unPair( removeBond: Boolean) {
        bleGatt?.disconnect()
        bleGatt?.close()
        bleGatt = null
        blService.pairedBlaster = null
    }

    override fun connect(device: BluetoothDevice) {
        // The first call opens a direct connection (autoConnect false) with connectCallback; later
        // calls reconnect the existing client.
        if (bleGatt == null) {
            bleGatt = device.connectGatt(context, false, connectCallback);
        } else {
            bleGatt?.connect()
        }
    }

    override fun calibrate() {
        // Returns unless the device is connected, or while a calibration is already in progress.
        if (blService.ldDeviceConnected.value != true || blService.ldProgressCalibration.value == true) return
        // Progress stays true until a reply in receivedData or the timeout below clears it.
        blService.ldProgressCalibration.postValue(true)
        writeData(BlasterV1Constants.COMMAND_CALIBRATION)
        // Check again to make sure if failed
        calibrationTimeout = scope.launch {
            // Times out after 10 seconds: the blaster's calibration reply cancels this job, so the
            // result is reported as failed only when no reply came.
            delay(10000)
            blService.ldProgressCalibration.postValue(false)
            blService.ldCalibrationResult.postValue(false)
            Timber.d("Calibration failed")
        }
    }

    override fun getBlasterInfo() {
        // Re-sends the info command every second while the paired model is not a BlasterV1 with a
        // firmware version; for example, with pairedBlaster null the cast gives null and a new
        // request follows each second.
        writeData(BlasterV1Constants.COMMAND_GET_INFO)
        // Check again to make sure if failed
        scope.launch {
            delay(1000)
            val bl = blService.pairedBlaster as? BlasterModel.BlasterV1
            if (bl?.fmVersion == null) {
                getBlasterInfo()
            }
        }
    }

    // Data Transfer via BL

    private fun writeData(value: ByteArray): Boolean {
        // Writes send nothing and return false until onServicesDiscovered has cached the TX
        // characteristic.
        if (writeCharacteristic == null) {
            return false
        }
        writeCharacteristic?.let {
            it.value = value
        }
        if (bleGatt?.writeCharacteristic(writeCharacteristic) == false) {
            Timber.e("Failed to write data")
            return false
        }
        return true
    }

    private fun receivedData(data: ByteArray) {
        // The first byte picks the reply type, and isAlive replies carry a subtype in byte 2; an
        // empty array throws here.
        when (data[0]) {
            // on Calibration Failure
            (-126).toByte() -> {
                Timber.d("Calibration failed")
                calibrationTimeout?.cancel()
                blService.ldProgressCalibration.postValue(false)
                blService.ldCalibrationResult.postValue(false)
            }
            // is Alive Response
            66.toByte() -> {
                Timber.d("isAliveResponse received")
                when (data[2]) {
                    // Set Version
                    1.toByte() -> {
                        val bl = blService.pairedBlaster as? BlasterModel.BlasterV1
                        // The firmware version is byte 5 read as a signed byte, so a version reply
                        // shorter than 6 bytes throws; setting it ends the getBlasterInfo polling.
                        bl?.fmVersion = data[5].toInt()
                        blService.pairedBlaster = bl
                    }
                    // on Calibration Success
                    4.toByte() -> {
                        Timber.d("Calibration success")
                        calibrationTimeout?.cancel()
                        // After a successful calibration the blaster is marked disconnected, and
                        // canConnect blocks connecting for 20 seconds.
                        blService.canConnect = false
                        blService.ldDeviceConnected.postValue(false)
                        blService.ldProgressCalibration.postValue(false)
                        blService.ldCalibrationResult.postValue(true)
                        scope.launch {
                            delay(20000)
                            blService.canConnect = true
                        }
                    }
                }
            }

        }
    }

}
