/*
 * Drives a Bluetooth LE blaster by writing frames whose first byte is a command code, optionally
 * followed by a payload, and by taking reply frames in the internal on… methods, which post
 * decoded values into injected LiveData holders. Every outbound frame goes through writeData,
 * which hands it to the single ConnectCallback together with the current bleGatt. Most getters
 * send a request and then re-send it every second while their LiveData is still null, so a
 * matching reply ends the loop. Multi-step work such as doOnConnected and setGameProfile runs as
 * one coroutine on the shared scope, with delays between writes. Replies are accepted only when
 * byte 1 equals 0x80.
 */
package com.brivator.arkade.services.blaster.controllers.v2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.brivator.arkade.services.blaster.IBlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.constants.BlasterV2Constants.RxTxCommands

import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

import org.koin.core.inject
import org.koin.core.qualifier.named

import timber.log.Timber

/**
 * The injected scope runs every retry loop and timed sequence, so cancelling it stops all pending
 * re-sends.
 */
class BlasterV2ControllerImpl(
    internal val context: Context,
    internal val blService: IBlasterService,
    internal val scope: CoroutineScope
) : BlasterV2Controller {

    /**
     * Set by connect and cleared by unPair. While it is null, writeData drops every frame without
     * error.
     */
    private var bleGatt: BluetoothGatt? = null

    internal val chImu: ConflatedBroadcastChannel<ByteArray> by inject(named("DI_BLASTER_CH_IMU"))
    internal val chBtns: ConflatedBroadcastChannel<ByteArray> by inject(named("DI_BLASTER_CH_BTNS"))
    /**
     * Filled by onGetButtonsBinding and also set directly by setButtonsBinding. A null value keeps
     * getButtonsBinding re-sending its request.
     */
    internal val ldBlasterConfig: MutableLiveData<BlasterBindingModel> by inject(named("DI_BLASTER_BINDING"))
    internal val ldBlasterConfigSecondary: MutableLiveData<BlasterBindingModel> by inject(
        named("DI_BLASTER_BINDING_2")
    )
    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))
    private val ldBlasterSensitivity: MutableLiveData<BlasterSensitivityModel> by inject(
        named("DI_BLASTER_SENSITIVITY")
    )
    private val ldBlasterBrightness: MutableLiveData<BlasterBrightnessModel> by inject(
        named("DI_BLASTER_BRIGHTNESS")
    )
    private val ldBlasterHapticFeedback: MutableLiveData<Boolean> by inject(
        named("DI_BLASTER_HAPTIC_FEEDBACK")
    )

    /**
     * Holds the index from onGetActiveProfile or the last setActiveProfileIndex call, and stays
     * null until one of them posts a value.
     */
    private val ldBlasterActiveProfileIndex: MutableLiveData<Int> by inject(
        named("DI_BLASTER_ACTIVE_PROFILE_INDEX")
    )

    /**
     * Built once at construction, with this controller and the service's connection LiveData.
     * Every connectGatt call and every write uses this same instance.
     */
    private val connectCallback: ConnectCallback =
        ConnectCallback(this, scope, blService.ldDeviceConnected, blService.ldProgressConnection)

    override fun connect(device: BluetoothDevice) {
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            try {
                // createBond is looked up and called by reflection. Any exception is only logged,
                // and the GATT connection below is attempted either way.
                val m = device.javaClass.getMethod("createBond")
                m.invoke(device)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // autoConnect is true. On API 23 and above the LE transport is requested explicitly.
        bleGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            device.connectGatt(
                context,
                true,
                connectCallback,
                BluetoothDevice.TRANSPORT_LE
            )
        } else {
            device.connectGatt(context, true, connectCallback)
        }
    }

    /**
     * Sends the frame [20, state]. toByte keeps only the low 8 bits, so a state of 256 is sent as
     * 0.
     */
    override fun setStreamState(state: Int) {
        writeData(ByteArray(2).apply {
            set(0, 20.toByte())
            set(1, state.toByte())
        })
    }

    override fun getHapticFeedback() {
        writeData(ByteArray(1).apply {
            set(0, 21.toByte())
        })
        // Retry loop: the request is sent again every 1000 ms for as long as
        // ldBlasterHapticFeedback is null and the scope is active.
        scope.launch {
            delay(1000)
            if (ldBlasterHapticFeedback.value == null) {
                getHapticFeedback()
            }
        }
    }

    override fun setHapticFeedback(state: Boolean) {
        // Sends the frame [22, 1] for true and [22, 0] for false.
        writeData(ByteArray(2).apply {
            set(0, 22.toByte())
            set(1, if (state) 1 else 0)
        })
    }

    override fun setGameProfile(
        blasterBindingModel: BlasterBindingModel?,
        blasterSecondaryBindingModel: BlasterBindingModel?,
        blasterProfileModel: BlasterProfileModel?,
        gyroscopeSensitivity: Int,
        isKeyboard: Boolean,
        joystickFunction: Int,
        indexProfile: Int
    ) {
        // The writes go in a fixed order: active index, primary binding, secondary binding,
        // sensitivity, profile, then saveChanges. Each is 100 ms apart, with 200 ms before the
        // save.
        scope.launch {
            delay(100)
            setActiveProfileIndex(indexProfile)
            delay(100)
            if (blasterBindingModel != null) {
                setButtonsBinding(blasterBindingModel)
                delay(100)
            }
            // A null secondary binding is replaced by the disabled model, so the secondary slot is
            // always overwritten.
            setButtonsSecondaryBinding(blasterSecondaryBindingModel ?: BlasterBindingModel.disableBindingModel)
            delay(100)
            // The report type is 2 when isKeyboard is true and 1 otherwise, matching the cases in
            // getJoystickButton.
            setProfileSensitivity(
                gyroscopeSensitivity,
                if (isKeyboard) 2 else 1,
                joystickFunction
            )
            delay(100)
            if (blasterProfileModel != null) {
                setProfile(blasterProfileModel)
            }

            delay(200)
            saveChanges()
        }
    }

    private fun tryRemoveBond() {
        try {
            // Does nothing when there is no GATT connection, because the device is read from
            // bleGatt.
            bleGatt?.device?.apply {
                this.javaClass.getMethod("removeBond").invoke(this)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun unPair(removeBond: Boolean) {
        if (removeBond) {
            // This must run before bleGatt is cleared below, or tryRemoveBond would find no
            // device.
            tryRemoveBond()
        }
        bleGatt?.disconnect()
        bleGatt?.close()
        bleGatt = null
        // postValue is used because unPair may be called off the main thread. Observers see false
        // on a later main-thread pass.
        blService.ldDeviceConnected.postValue(false)
    }

    override fun updateFirmware() {
        // Sends a prebuilt frame from RxTxCommands. No reply handling is done in this class.
        writeData(RxTxCommands.startResetToDFU())
    }

    override fun getBlasterInfo() {
        // Only the firmware version is requested here.
        getFirmware()
    }

    override fun getButtonsBinding() {
        // Command 14. The reply is decoded by onGetButtonsBinding.
        writeData(ByteArray(1).apply {
            set(0, 14.toByte())
        })
        scope.launch {
            delay(1000)
            if (ldBlasterConfig.value == null) {
                getButtonsBinding()
            }
        }
    }

    override fun getButtonsSecondaryBinding() {
        // Command 28. The reply is decoded by onGetButtonsBindingSecondary.
        writeData(ByteArray(1).apply {
            set(0, 28.toByte())
        })
        scope.launch {
            delay(1000)
            if (ldBlasterConfigSecondary.value == null) {
                getButtonsSecondaryBinding()
            }
        }
    }

    override fun setButtonsBinding(blasterBindingModel: BlasterBindingModel) {
        // Sends command 15 followed by the model bytes. The model is posted at once, without
        // waiting for a reply, so any pending getButtonsBinding retry stops.
        writeData(byteArrayOf(15) + blasterBindingModel.byteArray)

        ldBlasterConfig.postValue(blasterBindingModel)
    }

    override fun setButtonsSecondaryBinding(blasterBindingModel: BlasterBindingModel) {
        // Sends command 29 followed by the model bytes, and posts the model locally at once as
        // setButtonsBinding does.
        writeData(byteArrayOf(29) + blasterBindingModel.byteArray)

        ldBlasterConfigSecondary.postValue(blasterBindingModel)
    }

    override fun getSensitivity() {
        // Command 16. The reply is decoded by onGetSensitivity.
        writeData(ByteArray(1).apply { set(0, 16.toByte()) })
        scope.launch {
            delay(1000)
            if (ldBlasterSensitivity.value == null) {
                getSensitivity()
            }
        }
    }

    override fun setSensitivity(blasterSensitivityModel: BlasterSensitivityModel) {
        // Sends command 17 followed by the model bytes, and posts the model locally at once.
        writeData(byteArrayOf(17) + blasterSensitivityModel.byteArray)
        ldBlasterSensitivity.postValue(blasterSensitivityModel)
    }

    override fun setProfileSensitivity(
        gyroscopeSensitivity: Int,
        reportType: Int,
        joystickFunction: Int
    ) {
        // Edits the currently held sensitivity model in place and re-sends it. When no sensitivity
        // has been received yet, nothing is sent.
        ldBlasterSensitivity.value?.apply {
            // getJoystickButton always returns eight entries, so each lastIndex guard passes and
            // the eight actions take entries 0 to 7. For function 3 with report type 2, the four
            // primary directions get the first four codes and all secondary actions get 0.
            val joysticks = getJoystickButton(joystickFunction, reportType)

            this.imuGyroscopeSensitivityGain = gyroscopeSensitivity
            this.imuReportType = reportType
            this.joystickFunction = joystickFunction
            this.joystickUpPrimaryAction = if (0 <= joysticks.lastIndex) joysticks[0] else 0
            this.joystickDownPrimaryAction = if (1 <= joysticks.lastIndex) joysticks[1] else 0
            this.joystickLeftPrimaryAction = if (2 <= joysticks.lastIndex) joysticks[2] else 0
            this.joystickRightPrimaryAction = if (3 <= joysticks.lastIndex) joysticks[3] else 0
            this.joystickUpSecondaryAction = if (4 <= joysticks.lastIndex) joysticks[4] else 0
            this.joystickDownSecondaryAction = if (5 <= joysticks.lastIndex) joysticks[5] else 0
            this.joystickLeftSecondaryAction = if (6 <= joysticks.lastIndex) joysticks[6] else 0
            this.joystickRightSecondaryAction = if (7 <= joysticks.lastIndex) joysticks[7] else 0

            setSensitivity(this)
        }
    }

    // Joystick key codes for joystick function 3, per report type (2 = keyboard, 1 = mouse)
    private fun getJoystickButton(joystickFunction: Int, reportType: Int): ArrayList<Int> {
        // Only joystick function 3 with report type 1 or 2 yields non-zero codes. Any other pair
        // gives eight zeros.
        return when {
            joystickFunction == 3 && reportType == 2 -> {
                arrayListOf(
                    0x0000008A,
                    0x00000086,
                    0x00000074,
                    0x00000077,
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    0x00000000
                )
            }

            joystickFunction == 3 && reportType == 1 -> {
                arrayListOf(
                    0x00000024,
                    0x00000027,
                    0x00000020,
                    0x00000023,
                    0x00000000,
                    0x00000000,
                    0x00000000,
                    0x00000000
                )
            }

            else -> arrayListOf(
                0x000000,
                0x000000,
                0x000000,
                0x000000,
                0x000000,
                0x000000,
                0x000000,
                0x000000
            )
        }
    }

    override fun calibrate() {
        // Calibration only starts when the device is connected and calibration is not already in
        // progress. With a null progress value calibration does start, because null is not
        // equal to true.
        if (blService.ldDeviceConnected.value == true && blService.ldProgressCalibration.value != true) {
            // Progress is set to true before writing, so later calls are ignored until
            // onGetStateCalibration posts false.
            blService.ldProgressCalibration.postValue(true)
            writeData(RxTxCommands.startCalibration())
            // After 1 s, command 27 is sent as a status query. Its reply goes to
            // onGetStateCalibration.
            scope.launch {
                delay(1000)
                writeData(ByteArray(1).apply {
                    set(0, 27.toByte())
                })
            }
        }
    }

    /**
     * Byte 1 other than 0x80 ends calibration as failed. Otherwise, byte 2 equal to 1 sends
     * another query 1 s later and leaves progress true. Failing that, byte 3 equal to 1 reports
     * success and any other value reports failure.
     */
    internal fun onGetStateCalibration(value: ByteArray) {
        when {
            value[1] == 0x80.toByte() -> {
                when {
                    value[2] == 1.toByte() -> {
                        scope.launch {
                            delay(1000)
                            writeData(ByteArray(1).apply {
                                set(0, 27.toByte())
                            })
                        }
                    }

                    value[3] == 1.toByte() -> {
                        blService.ldCalibrationResult.postValue(true)
                        blService.ldProgressCalibration.postValue(false)
                    }

                    else -> {
                        blService.ldCalibrationResult.postValue(false)
                        blService.ldProgressCalibration.postValue(false)
                    }
                }
            }

            else -> {
                blService.ldProgressCalibration.postValue(false)
                blService.ldCalibrationResult.postValue(false)
            }
        }
    }

    override fun getProfile() {
        // Command 8. The reply is decoded by onGetProfile.
        writeData(ByteArray(1).apply {
            set(0, 8.toByte())
        })
        scope.launch {
            delay(1000)
            if (ldBlasterProfile.value == null) {
                getProfile()
            }
        }
    }

    override fun setProfile(blasterProfileModel: BlasterProfileModel) {
        // The profile is not posted locally. Instead it is read back 1 s later. Since getProfile
        // only retries while the value is null, an existing profile is re-read with a single
        // request.
        writeData(byteArrayOf(30) + blasterProfileModel.toByteArray())

        scope.launch {
            delay(1000)
            getProfile()
        }
    }

    override fun saveChanges() {
        // Command 9 is used as the commit step at the end of setGameProfile.
        writeData(ByteArray(1).apply {
            set(0, 9.toByte())
        })
    }

    override fun getBrightness() {
        // Command 18. The reply is decoded by onGetBrightness.
        writeData(ByteArray(1).apply {
            set(0, 18.toByte())
        })
        scope.launch {
            delay(1000)
            if (ldBlasterBrightness.value == null) {
                getBrightness()
            }
        }
    }

    override fun setBrightness(blasterBrightnessModel: BlasterBrightnessModel) {
        // Sends command 19 followed by the model bytes. Unlike the other setters, it neither posts
        // ldBlasterBrightness nor reads it back.
        writeData(byteArrayOf(19) + blasterBrightnessModel.byteArray)
    }

    private fun writeData(value: ByteArray) {
        // This is the single outbound path. Frames are dropped when bleGatt is null.
        bleGatt?.let { connectCallback.writeData(value, it) }
    }

    private fun getFirmware() {
        writeData(ByteArray(1).apply {
            set(0, 1.toByte())
        })
        scope.launch {
            delay(1000)
            // Retries only while pairedBlaster is a BlasterV2 with no major version. For any other
            // or null pairedBlaster, one request is sent and no retry follows.
            val blaster = blService.pairedBlaster
            if (blaster is BlasterModel.BlasterV2) {
                if (blaster.fmVersionMajor == null) {
                    getFirmware()
                }
            }
        }
    }

    internal fun onGetBrightness(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            ldBlasterBrightness.postValue(BlasterBrightnessModel.createFromByteArray(value))
        }
    }

    internal fun onGetHapticFeedback(value: ByteArray) {
        if (value.size < 2) {
            return
        }

        if (value[1] == 0x80.toByte()) {
            // Posts true only when byte 2 equals 1. Any other value posts false.
            ldBlasterHapticFeedback.postValue(value[2] == 1.toByte())
        }
    }

    internal fun onGetProfile(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            ldBlasterProfile.postValue(BlasterProfileModel.createFromByteArray(value))
        }
    }

    internal fun onGetButtonsBinding(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            // The model gets every byte from index 2 onward, so a 10-byte reply yields an 8-byte
            // binding.
            ldBlasterConfig.postValue(BlasterBindingModel(value.copyOfRange(2, value.size)))
        }
    }

    internal fun onGetButtonsBindingSecondary(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            ldBlasterConfigSecondary.postValue(
                BlasterBindingModel(
                    value.copyOfRange(
                        2,
                        value.size
                    )
                )
            )
        }
    }

    internal fun onGetSensitivity(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            ldBlasterSensitivity.postValue(BlasterSensitivityModel.createFromByteArray(value))
        }
    }

    internal fun onFirmwareVersion(value: ByteArray) {
        if (value[1] == 0x80.toByte()) {
            // Bytes 2 to 4 become major, minor and patch through signed Byte.toInt, so a byte of
            // 0x81 becomes -127.
            blService.pairedBlaster = (blService.pairedBlaster as? BlasterModel.BlasterV2)?.apply {
                this.fmVersionMajor = value[2].toInt()
                this.fmVersionMinor = value[3].toInt()
                this.fmVersionPatch = value[4].toInt()
            }
        }
    }

    internal fun doOnConnected() {
        // Requests are spaced 100 to 200 ms apart. Each getter also starts its own 1 s retry loop,
        // so slow replies can add further requests after this sequence ends.
        scope.launch {
            delay(100)
            getActiveProfileIndex()
            delay(100)
            getButtonsBinding()
            delay(200)
            getButtonsSecondaryBinding()
            delay(200)
            getSensitivity()
            delay(200)
            getProfile()
            delay(100)
            getFirmware()
            delay(200)
            getBrightness()
            delay(200)
            getHapticFeedback()
        }
    }

    internal fun onGetActiveProfile(value: ByteArray) {
        if (value[1] == 0x80.toByte() && value.size >= 3) {
            // The index comes from a signed byte, so values above 127 arrive negative.
            ldBlasterActiveProfileIndex.postValue(value[2].toInt())
        }
    }

    private fun getActiveProfileIndex() {
        // Command 48. The reply is decoded by onGetActiveProfile.
        writeData(ByteArray(1).apply {
            set(0, 48.toByte())
        })
        scope.launch {
            delay(1000)
            if (ldBlasterActiveProfileIndex.value == null) {
                getActiveProfileIndex()
            }
        }
    }

    private fun setActiveProfileIndex(index: Int) {
        // Sends the frame [49, index], then posts the index locally at once, which ends any
        // getActiveProfileIndex retry.
        writeData(ByteArray(2).apply {
            set(0, 49.toByte())
            set(1, index.toByte())
        })
        ldBlasterActiveProfileIndex.postValue(index)
    }

    internal fun onBuildDate(value: ByteArray) {
        // Drops the first two bytes and decodes the rest as text in the platform default charset.
        // The result is kept in a local value only.
        val date = value
            .filterIndexed { index, byte -> index > 1 }
            .toByteArray()
            .toString(Charset.defaultCharset())
    }

    internal fun onBuildTime(value: ByteArray) {
        // Decodes the time reply the same way onBuildDate decodes the date.
        val time = value
            .filterIndexed { index, byte -> index > 1 }
            .toByteArray()
            .toString(Charset.defaultCharset())
    }
}
