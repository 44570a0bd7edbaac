/*
 * Android Service that finds Bluetooth LE "Blaster" devices, connects to them and passes commands
 * to a controller chosen by the device's version. onStartCommand reads an integer command from the
 * intent extras and dispatches it. For most commands it then calls startScan. startScan first
 * tries already-bonded devices, then starts an LE scan; scanCallback sorts advertised UUIDs into
 * version 1 or 2, records each device in ldDevicesList and the version cache, and reconnects to
 * the persisted pairedBlaster. Status is published through LiveData resolved from Koin.
 */
package com.brivator.arkade.services.blaster

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.os.ParcelUuid

import androidx.lifecycle.MutableLiveData

import com.brivator.arkade.R
import com.brivator.arkade.data.BlasterSearch
import com.brivator.arkade.data.local.shared.CachedDevicesManager
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.blaster.controllers.BlasterController
import com.brivator.arkade.services.blaster.controllers.v1.BlasterV1Controller
import com.brivator.arkade.services.blaster.controllers.v2.BlasterV2Controller
import com.brivator.arkade.services.blaster.controllers.v2.BlasterV2ControllerImpl
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.constants.BlasterV1Constants
import com.brivator.arkade.utils.constants.BlasterV2Constants
import com.brivator.arkade.utils.live_data.SingleLiveData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

import timber.log.Timber

/**
 * Started commands arrive via onStartCommand; bound clients reach the same object as
 * IBlasterService through BlusterBinder.
 */
class BlasterService : Service(), CoroutineScope, IBlasterService, KoinComponent {

    /**
     * Null until connectToBlaster picks a V1 or V2 controller, so every forwarded command does
     * nothing before a connection attempt.
     */
    private var blasterController: BlasterController? = null

    /**
     * Each LiveData below is resolved lazily from Koin by its named qualifier; the scan and
     * connect paths read them as state flags, not only as output.
     */
    override val ldProgressConnection: MutableLiveData<Boolean> by inject(named("DI_PROGRESS_CONNECTION"))
    override val ldProgressBlasterInfo: MutableLiveData<Boolean> by inject(named("DI_PROGRESS_BLASTER_INFO"))
    override val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))
    override val sldPairToDfuUpdate: SingleLiveData<BlasterModel> by inject(named("DI_PAIR_TO_DFU_UPDATE"))

    override val ldProgressCalibration: MutableLiveData<Boolean> by inject(named("DI_PROGRESS_CALIBRATION"))
    override val ldCalibrationResult: MutableLiveData<Boolean> by inject(named("DI_CALIBRATION_RESULT"))

    override val ldDevicesList: MutableLiveData<MutableList<BlasterSearch>> by inject(named("DI_DEVICE_LIST"))
    override val scanForDfu: MutableLiveData<Boolean> by inject(named("DI_SCAN_TO_DFU_UPDATE"))

    /**
     * Stored in SharedProvider rather than in the service, so it is kept across service restarts;
     * only unPair with remove=true or a new connection changes it here.
     */
    override var pairedBlaster: BlasterModel?
        get() = sharedProvider.pairedBlaster
        set(value) {
            sharedProvider.pairedBlaster = value
        }

    val cachedDevicesManager: CachedDevicesManager by inject()

    /**
     * While false, connectToBlaster returns at once, which blocks both bonded-device and
     * scan-driven connections.
     */
    override var canConnect = true

    /**
     * The receiver registered here restarts scanning whenever the adapter reports STATE_ON;
     * onDestroy unregisters it.
     */
    override fun onCreate() {
        super.onCreate()
        isRunning = true

        setDefaultProperties()

        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothStateReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stays -1 for a null intent or one without EXTRA_COMMAND; needStartScan does not exclude
        // -1, so a plain start triggers a scan.
        var command = -1
        if (intent != null && intent.hasExtra(EXTRA_COMMAND)) {
            command = intent.getIntExtra(EXTRA_COMMAND, -1)
            when (command) {
                CM_UPDATE_FIRMWARE -> updateFirmware()
                CM_UN_PAIR -> unPair(intent.getBooleanExtra(EXTRA_REMOVE_BLASTER, true), true)
                // The !! throws if the caller left out EXTRA_ADDRESS.
                CM_CONNECT_TO_BLASTER -> connectToBlaster(intent.getStringExtra(EXTRA_ADDRESS)!!)
                CM_GET_BLASTER_INFO -> getBlasterInfo()
                CM_CALIBRATE -> blasterController?.calibrate()
                CM_SET_SENSITIVITY -> setSensitivity(intent.getParcelableExtra(EXTRA_SENSITIVITY))
                CM_SET_BRIGHTNESS -> setBrightness(intent.getParcelableExtra(EXTRA_BRIGHTNESS))
                CM_SET_HAPTIC_FEEDBACK -> setHapticFeedback(intent.getBooleanExtra(EXTRA_HAPTIC_FEEDBACK, false))
                CM_SAVE_CHANGES -> saveChanges()
                // CM_STREAM_STATE is 0, so an intent whose EXTRA_COMMAND is 0 lands here, not in
                // the -1 path.
                CM_STREAM_STATE -> setStreamState(intent.getIntExtra(EXTRA_STREAM_STATE, 0))
                CM_SET_BINDINGS_BUTTON -> {
                    // Missing extras fall back to sensitivity 50, report type false, joystick
                    // function 1 and profile index 2.
                    setGameProfile(
                        intent.getParcelableExtra(EXTRA_BLASTER_CONFIG),
                        intent.getParcelableExtra(EXTRA_BLASTER_CONFIG_SECONDARY),
                        intent.getParcelableExtra(EXTRA_BLASTER_PROFILE),
                        intent.getIntExtra(EXTRA_SENSITIVITY, 50),
                        intent.getBooleanExtra(EXTRA_SENSITIVITY_REPORT_TYPE, false),
                        intent.getIntExtra(EXTRA_SENSITIVITY_JOYSTICK_FUNCTION, 1),
                        intent.getIntExtra(EXTRA_INDEX_PROFILE, 2),
                    )
                }
            }
        }

        // Only CM_UPDATE_FIRMWARE, CM_SET_BINDINGS_BUTTON and unknown codes reach startScan; for
        // example, command 1 scans so the DFU device can be seen once updateFirmware sets
        // scanForDfu.
        if (needStartScan(command)) {
            startScan()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder {
        // A new binder per bind, carrying this service as its IBlasterService.
        return BlusterBinder(this)
    }

    override fun onDestroy() {
        // Scanning stops first so no scan result can start a new connection while the controller
        // is torn down.
        stopScan()
        // remove=false keeps pairedBlaster stored for the next run, and removeBond=false keeps the
        // system bond.
        unPair(false, false)
        // Cancels coroutineJob, the parent of every coroutine started through this scope.
        cancel()
        isRunning = false

        unregisterReceiver(bluetoothStateReceiver)

        launch {
            delay(1000)
            super.onDestroy()
        }
    }

    companion object {

        /**
         * Intent extra keys read by onStartCommand.
         */
        const val EXTRA_COMMAND = "EXTRA_COMMAND"
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        const val EXTRA_REMOVE_BLASTER = "EXTRA_REMOVE_BLASTER"
        const val EXTRA_BLASTER_CONFIG = "EXTRA_BLASTER_CONFIG"
        const val EXTRA_BLASTER_CONFIG_SECONDARY = "EXTRA_BLASTER_CONFIG_SECONDARY"
        const val EXTRA_BLASTER_PROFILE = "EXTRA_BLASTER_PROFILE"
        const val EXTRA_SENSITIVITY = "EXTRA_SENSITIVITY"
        const val EXTRA_SENSITIVITY_REPORT_TYPE = "EXTRA_SENSITIVITY_REPORT_TYPE"
        const val EXTRA_SENSITIVITY_JOYSTICK_FUNCTION = "EXTRA_SENSITIVITY_JOYSTICK_FUNCTION"
        const val EXTRA_INDEX_PROFILE = "EXTRA_INDEX_PROFILE"
        const val EXTRA_HAPTIC_FEEDBACK = "EXTRA_HAPTIC_FEEDBACK"
        const val EXTRA_BRIGHTNESS = "EXTRA_BRIGHTNESS"
        /**
         * Command codes for EXTRA_COMMAND; needStartScan groups them by whether a scan follows.
         */
        const val CM_UPDATE_FIRMWARE = 1
        const val CM_UN_PAIR = 2
        const val CM_CONNECT_TO_BLASTER = 3
        const val CM_GET_BLASTER_INFO = 4
        const val CM_CALIBRATE = 5
        const val CM_SET_SENSITIVITY = 6
        const val CM_SET_BRIGHTNESS = 7
        const val CM_SAVE_CHANGES = 8
        const val CM_SET_HAPTIC_FEEDBACK = 9
        const val CM_SET_BINDINGS_BUTTON = 10
        const val CM_STREAM_STATE = 0

        const val EXTRA_STREAM_STATE = "EXTRA_STREAM_STATE"

        /**
         * Process-wide flag, true between onCreate and onDestroy, read through isRunning().
         */
        private var isRunning: Boolean = false

        fun isRunning() = isRunning

        const val TAG = "BlasterServiceLog"
    }

    /**
     * Parent job for all launch calls here; on Dispatchers.IO, launched blocks run off the main
     * thread, which is why results are sent with postValue.
     */
    private var coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + coroutineJob

    private val btManager: BluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * Null on hardware without Bluetooth; every use goes through a null check.
     */
    private val btAdapter: BluetoothAdapter? by lazy {
        btManager.adapter
    }

    private val mLEScanner: BluetoothLeScanner? by lazy {
        // The platform returns null here when Bluetooth is off, and the lazy value is kept after
        // the first read.
        btAdapter?.bluetoothLeScanner
    }

    /**
     * Low-latency mode favours fast discovery over power use.
     */
    private val settings: ScanSettings by lazy {
        ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
    }

    /**
     * Always cleared before a scan; an empty filter list makes the platform report every
     * advertising device.
     */
    private val filters: MutableList<ScanFilter> = ArrayList()

    private val sharedProvider: SharedProvider by inject()

    private fun isBluetoothAvailable(): Boolean {
        // Requires an adapter, the enabled flag and an explicit STATE_ON, so turning-on and
        // turning-off states count as unavailable.
        return btAdapter != null && btAdapter!!.isEnabled && btAdapter!!.state == BluetoothAdapter.STATE_ON
    }

    override fun startScan() {
        if (!isBluetoothAvailable()) return

        btAdapter?.let {
            val bluetoothDevices = it.bondedDevices
            if (bluetoothDevices != null) {
                // The when takes the first matching branch: a cached version-2 address connects
                // directly; otherwise a name starting with "Blaster", or the V2 service UUID among
                // the device's cached UUIDs, marks it as version 2 before connecting.
                for (bluetoothDevice in bluetoothDevices) {
                    when {
                        cachedDevicesManager.getCachedBlasterVersion(bluetoothDevice.address) == 2 -> {
                            connectToBlaster(bluetoothDevice)
                        }
                        bluetoothDevice.name != null && bluetoothDevice.name.startsWith("Blaster") -> {
                            cachedDevicesManager.putBlasterToCache(bluetoothDevice, 2)
                            connectToBlaster(bluetoothDevice)
                        }
                        bluetoothDevice.uuids != null -> {
                            val uuidList: Array<ParcelUuid> = bluetoothDevice.uuids
                            if (uuidList.contains(
                                    ParcelUuid.fromString(
                                        BlasterV2Constants.SERVICE_UUID.toString()
                                    )
                                )
                            ) {
                                cachedDevicesManager.putBlasterToCache(bluetoothDevice, 2)
                                connectToBlaster(bluetoothDevice)
                            }
                        }
                    }
                }
            }
        }

        // Stopping first avoids starting a second scan with the same callback, which the platform
        // rejects as already started.
        stopScan()
        launch {

            filters.clear()

            if (scanForDfu.value == false) {
                // Do nothing
            }

            // Checked again inside the coroutine because the adapter may have turned off since the
            // first check.
            if (isBluetoothAvailable()) {
                mLEScanner?.startScan(filters, settings, scanCallback)
            }
        }
    }

    /**
     * Resets the progress and connection flags at service start; onScanResult later dereferences
     * ldDeviceConnected and ldProgressConnection with !!, relying on these values being set.
     * ldCalibrationResult is not reset.
     */
    private fun setDefaultProperties() {
        ldProgressConnection.postValue(false)
        ldProgressBlasterInfo.postValue(false)

        ldDeviceConnected.postValue(false)

        ldProgressCalibration.postValue(false)
    }

    internal fun stopScan() {
        // Skipped unless the adapter is ON; the platform scanner does not accept stopScan in other
        // states.
        if (btAdapter?.state == BluetoothAdapter.STATE_ON) {
            mLEScanner?.stopScan(scanCallback)
        }
    }

    private fun connectToBlaster(bluetoothDevice: BluetoothDevice) {
        // Ignores the request while connections are blocked, a connection is in progress or a
        // device is already connected.
        if (!canConnect ||
            ldProgressConnection.value == true || ldDeviceConnected.value == true
        ) return

        launch {
            // The version comes only from the cache; an address with no cached version 1 or 2
            // leaves through return@launch before pairedBlaster or blasterController change.
            pairedBlaster = when {
                cachedDevicesManager.getCachedBlasterVersion(bluetoothDevice.address) == 1 -> {
                    blasterController = BlasterV1Controller(
                        this@BlasterService,
                        this@BlasterService,
                        this@BlasterService,
                    )
                    BlasterModel.BlasterV1(
                        bluetoothDevice.name ?: getString(R.string.unknown_device),
                        bluetoothDevice.address,
                    )
                }
                cachedDevicesManager.getCachedBlasterVersion(bluetoothDevice.address) == 2 -> {
                    blasterController = BlasterV2ControllerImpl(
                        this@BlasterService,
                        this@BlasterService,
                        this@BlasterService,
                    )
                    BlasterModel.BlasterV2(
                        bluetoothDevice.name ?: getString(R.string.unknown_device),
                        bluetoothDevice.address,
                    )
                }
                else -> {
                    return@launch
                }
            }

            // pairedBlaster is saved before the connect attempt, so a failed attempt still leaves
            // it as the reconnect target for scan results.
            blasterController?.connect(bluetoothDevice)
        }
    }

    private fun connectToBlaster(address: String) {
        // Works only for devices already found by a scan and listed in ldDevicesList; an unknown
        // address does nothing.
        ldDevicesList.value?.firstOrNull {
            it.device.address?.let { adr -> adr == address } == true
        }?.let {
            connectToBlaster(it.device)
        }
    }

    private fun getBlasterInfo() {
        launch {
            // Waits 300 ms before asking the controller for device info.
            delay(300)
            blasterController?.getBlasterInfo()
        }
    }

    private fun setSensitivity(blasterSensitivityModel: BlasterSensitivityModel?) {
        (blasterController as? BlasterV2Controller)?.let { controller ->
            blasterSensitivityModel?.let {
                controller.setSensitivity(blasterSensitivityModel)
            }
        }
    }

    private fun setBrightness(blasterBrightnessModel: BlasterBrightnessModel?) {
        (blasterController as? BlasterV2Controller)?.let { controller ->
            blasterBrightnessModel?.let {
                controller.setBrightness(blasterBrightnessModel)
            }
        }
    }

    private fun setHapticFeedback(enabled: Boolean) {
        (blasterController as? BlasterV2Controller)?.setHapticFeedback(enabled)
    }

    private fun saveChanges() {
        (blasterController as? BlasterV2Controller)?.saveChanges()
    }

    private fun setStreamState(state: Int) {
        (blasterController as? BlasterV2Controller)?.setStreamState(state)
    }

    private fun setGameProfile(
        blasterConfig: BlasterBindingModel?, blasterConfigSecondary: BlasterBindingModel?, profile: BlasterProfileModel?,
        sensitivity: Int, isKeyboard: Boolean, joystickSelectedFunction: Int, indexProfile: Int
    ) {
        (blasterController as? BlasterV2Controller)?.setGameProfile(
            blasterConfig, blasterConfigSecondary, profile,
            sensitivity, isKeyboard, joystickSelectedFunction, indexProfile
        )
    }

    /** Get all function buttons */
    private fun getBindingButtons() {
        (blasterController as? BlasterV2Controller)?.getButtonsBinding()
    }

    /**
     * From CM_UN_PAIR both flags default to true, clearing the stored blaster and asking the
     * controller to remove the bond; ldDeviceConnected is posted false in every case.
     */
    private fun unPair(remove: Boolean, removeBond: Boolean) {

        if (remove) {
            pairedBlaster = null
        }

        blasterController?.unPair(removeBond)

        ldDeviceConnected.postValue(false)
    }

    private fun updateFirmware() {
        blasterController?.updateFirmware()

        // After 500 ms scanForDfu switches on, so later scan results post DFU-mode devices instead
        // of being dropped.
        launch {
            delay(500)
            scanForDfu.postValue(true)
        }
    }

    private val scanCallback = object : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Drops results only when connected and scanForDfu is exactly false; a null scanForDfu
            // does not equal false, so results are still handled.
            if (ldDeviceConnected.value!! && scanForDfu.value == false) return

            val device = result.device
            val scanRecord = result.scanRecord
            val uuidsList = scanRecord?.serviceUuids ?: listOf()

            launch {
                // Devices that advertise no name are skipped.
                device?.name ?: return@launch

                // A DFU device is reported with the paired blaster's version, defaulting to 1 when
                // nothing is paired, and is not added to the device list.
                if (BlasterModel.isDfu(device) && scanForDfu.value == true) {
                    sldPairToDfuUpdate.postValue(
                        BlasterModel.Builder(
                            device.name,
                            device.address,
                            pairedBlaster?.blasterVersion ?: 1
                        )
                    )
                    return@launch
                }

                // Devices whose service UUIDs match neither version are ignored.
                val blasterVersion = getBlasterVersion(uuidsList) ?: return@launch
                addToDevices(device, blasterVersion)

                pairedBlaster?.let {
                    // Automatically reconnects when the stored blaster reappears and no connection
                    // is active or in progress, stopping the scan first.
                    if (device.address == it.address && !ldDeviceConnected.value!! && !ldProgressConnection.value!!) {
                        stopScan()
                        connectToBlaster(device)
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.i("scan failed")
        }
    }

    /**
     * Synchronized because scan results are handled in separate IO coroutines that may call this
     * at the same time.
     */
    @Synchronized
    internal fun addToDevices(
        device: BluetoothDevice,
        blasterVersion: Int
    ) {
        // The list instance held by the LiveData is changed in place and then posted again.
        val deviceListTmp = ldDevicesList.value ?: mutableListOf()
        val lookFor = deviceListTmp.firstOrNull {
            it.device.address == device.address
        }

        // A known address gets a fresh timestamp and keeps its original device object; a new
        // address is appended and its version is written to the cache.
        if (lookFor != null) {
            val indexOf = deviceListTmp.indexOfFirst {
                it.device.address == device.address
            }
            if (indexOf != -1) {
                deviceListTmp[indexOf] =
                    BlasterSearch(
                        lookFor.device,
                        System.currentTimeMillis()
                    )
            } else {
                deviceListTmp.add(
                    BlasterSearch(
                        device,
                        System.currentTimeMillis()
                    )
                )

                cachedDevicesManager.putBlasterToCache(device, blasterVersion)
            }
        } else {
            deviceListTmp.add(
                BlasterSearch(
                    device,
                    System.currentTimeMillis()
                )
            )
            cachedDevicesManager.putBlasterToCache(device, blasterVersion)
        }

        ldDevicesList.postValue(deviceListTmp)
    }

    /**
     * The V1 check runs first, so a UUID list matching both versions is classed as 1; a list
     * matching neither gives null.
     */
    internal fun getBlasterVersion(uuidList: List<ParcelUuid>) = when {
        BlasterV1Constants.isV1(uuidList) -> 1
        BlasterV2Constants.isV2(uuidList) -> 2
        else -> null
    }

    private fun needStartScan(command: Int): Boolean {
        // These commands act on the current controller or connection and never start a scan.
        return command != CM_UN_PAIR &&
                command != CM_CONNECT_TO_BLASTER &&
                command != CM_GET_BLASTER_INFO &&
                command != CM_CALIBRATE &&
                command != CM_SET_SENSITIVITY && command != CM_SET_BRIGHTNESS &&
                command != CM_SET_HAPTIC_FEEDBACK && command != CM_SAVE_CHANGES &&
                command != CM_STREAM_STATE
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val bluetoothState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Only STATE_ON restarts the scan; any other state change is ignored.
                if (bluetoothState == BluetoothAdapter.STATE_ON) {
                    startScan()
                }
            }
        }
    }

    /**
     * Clients get the service through this reference after binding.
     */
    inner class BlusterBinder(val service: IBlasterService) : Binder()
}
