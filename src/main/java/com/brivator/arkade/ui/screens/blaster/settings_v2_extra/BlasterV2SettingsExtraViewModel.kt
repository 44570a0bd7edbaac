/*
 * Holds the editable state of a blaster settings screen and passes changes to BlasterService
 * through intents. Device state arrives through LiveData injected by qualifier name. The init
 * observers copy sensitivity, brightness and haptic values into the per-field LiveData the screen
 * edits, and the send methods read those fields back into copies of the models. ldControlEnabled
 * is recomputed whenever the connection or the model data changes. saveConfig runs the three sends
 * and then a save command in a fixed order under one progress indicator.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2_extra

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.ui.screens.blaster.settings_v2.BlasterV2SettingsRepository
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import kotlinx.coroutines.delay
import org.koin.core.inject
import org.koin.core.qualifier.named

class BlasterV2SettingsExtraViewModel : BaseViewModel<BlasterV2SettingsRepository>() {

    override val repository: BlasterV2SettingsRepository by inject()

    /**
     * Starts as false rather than null, so checkControlState only waits on it if null is later set
     * from outside.
     */
    val ldHapticFeedback = MutableLiveData<Boolean>(false)

    val ldGyroscope = MutableLiveData<Int>()
    val ldJoystick = MutableLiveData<Int>()
    val ldJoystickThreshold = MutableLiveData<Int>()
    val ldHealth = MutableLiveData<Int>()
    val ldLogoButton = MutableLiveData<Int>()
    val ldReportType = MutableLiveData<Int>()
    val ldJoystickFunction = MutableLiveData<Int>()

    /**
     * True only while a device is connected and the brightness model, the sensitivity model and
     * the haptic flag all hold values.
     */
    val ldControlEnabled = MediatorLiveData<Boolean>()

    private val ldBluetoothEnabled = MutableLiveData<Boolean>()

    var currentProfile: ProfileEntity? = null

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel> = repository.ldPairedBlaster

    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))

    private val ldBlasterProfileModel: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))

    private val ldBlasterSensitivity: MutableLiveData<BlasterSensitivityModel> by inject(named("DI_BLASTER_SENSITIVITY"))

    private val ldBlasterBrightness: MutableLiveData<BlasterBrightnessModel> by inject(named("DI_BLASTER_BRIGHTNESS"))

    private val ldBlasterHapticFeedback: MutableLiveData<Boolean> by inject(named("DI_BLASTER_HAPTIC_FEEDBACK"))

    private val ldProgressConnection: MutableLiveData<Boolean> by inject(named("DI_PROGRESS_CONNECTION"))

    init {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        ldBluetoothEnabled.value = bluetoothAdapter.isEnabled

        ldControlEnabled.value = false

        // Every source calls checkControlState instead of using the value it emitted, so each
        // change re-evaluates all four inputs together.
        ldControlEnabled.addSource(ldBlasterSensitivity) {
            checkControlState()
        }

        ldControlEnabled.addSource(ldHapticFeedback) {
            checkControlState()
        }

        ldControlEnabled.addSource(ldBlasterBrightness) {
            checkControlState()
        }

        ldControlEnabled.addSource(ldDeviceConnected) {
            checkControlState()
        }

        ldBlasterProfileModel.observe(this as LifecycleOwner, { profileModel ->
            if (profileModel != null) {
                val id = profileModel.id
                // Looks the profile up only when none is cached or the id differs, so repeated
                // emissions of the same id cause a single repository call.
                if (currentProfile == null || id != currentProfile?.id) {
                    launch {
                        currentProfile = repository.getProfileById(id)
                    }
                }
            }
        })

        ldProgressConnection.observe(this as LifecycleOwner, { isProgress ->
            if (isProgress != null) {
                if (isProgress) {
                    showProcessProgress(true)
                } else {
                    hideProgress()
                }
            }
        })

        // On connect, starts the service with command 4; on disconnect, disables the controls at
        // once.
        ldDeviceConnected.observe(this as LifecycleOwner, { isConnected ->
            if (isConnected != null) {
                if (isConnected) {
                    context.startService(serviceIntent.putExtra("EXTRA_COMMAND", 4))
                } else {
                    ldControlEnabled.postValue(false)
                }
            }
        })

        // Copies the device model into the separate fields the screen edits; postValue delivers
        // these on the main thread later, not immediately.
        ldBlasterSensitivity.observe(this as LifecycleOwner, { sensitivityModel ->
            if (sensitivityModel != null) {
                ldGyroscope.postValue(sensitivityModel.imuGyroscopeSensitivityGain)
                ldJoystick.postValue(sensitivityModel.joystickSensitivityGain)
                ldReportType.postValue(sensitivityModel.imuReportType)
                ldJoystickFunction.postValue(sensitivityModel.joystickFunction)
                ldJoystickThreshold.postValue(sensitivityModel.joystickThreshold)
            }
        })

        ldBlasterBrightness.observe(this as LifecycleOwner, { brightnessModel ->
            if (brightnessModel != null) {
                ldHealth.postValue(brightnessModel.ledArray)
                ldLogoButton.postValue(brightnessModel.logo)
            }
        })

        ldBlasterHapticFeedback.observe(this as LifecycleOwner, { isHapticFeedback ->
            if (isHapticFeedback != null) {
                ldHapticFeedback.postValue(isHapticFeedback)
            }
        })
    }

    /**
     * Builds a new Intent on each access, so extras put by one sender never carry over to the
     * next.
     */
    private val serviceIntent get() = Intent(context, BlasterService::class.java)

    /**
     * Example: connected is true and brightness is set but sensitivity is still null, so the
     * result is false until the sensitivity model arrives.
     */
    private fun checkControlState() {
        if (ldDeviceConnected.value != true) {
            ldControlEnabled.value = false
            return
        }
        val brightnessModel = ldBlasterBrightness.value
        val sensitivityModel = ldBlasterSensitivity.value
        val haptic = ldHapticFeedback.value

        ldControlEnabled.value = brightnessModel != null && sensitivityModel != null && haptic != null

    }

    /**
     * Calls launch with showProgress = false and shows progress by hand, so one indicator covers
     * all four steps. The 300 ms delays space out the calls, and command 8 is sent after the three
     * updates.
     */
    fun saveConfig() {
        launch(showProgress = false) {
            showProcessProgress(true)
            sendSensitivity()
            delay(300)
            sendBrightness()
            delay(300)
            sendHapticFeedback()
            delay(300)
            saveChanges()
            hideProgress()
        }
    }

    fun startService() {
        // Starts the service only if BlasterService reports that it is not running.
        if (BlasterService.isRunning().not()) context.startService(serviceIntent)
    }

    /**
     * Sends command 2 with the remove-blaster flag set.
     */
    fun unPair() {
        val intent = serviceIntent
        intent.putExtra("EXTRA_COMMAND", 2)
        intent.putExtra("EXTRA_REMOVE_BLASTER", true)
        context.startService(intent)
    }

    /**
     * Requires all five edited fields to hold values, because each one is forced non-null. If the
     * injected model is still empty, null is posted and sent as the sensitivity extra.
     */
    fun sendSensitivity() {
        launch {
            // copy() leaves the injected model untouched until postValue publishes the edited
            // version.
            val sensitivityModel = ldBlasterSensitivity.value?.copy()?.apply {
                imuGyroscopeSensitivityGain = ldGyroscope.value?.toInt()!!
                joystickSensitivityGain = ldJoystick.value?.toInt()!!
                joystickThreshold = ldJoystickThreshold.value?.toInt()!!
                imuReportType = ldReportType.value!!
                joystickFunction = ldJoystickFunction.value!!
            }
            ldBlasterSensitivity.postValue(sensitivityModel)
            val intent = serviceIntent
            intent.putExtra("EXTRA_COMMAND", 6)
            intent.putExtra("EXTRA_SENSITIVITY", sensitivityModel)
            context.startService(intent)
        }
    }

    /**
     * Follows the same copy, post and send pattern as sendSensitivity, with command 7. ldHealth
     * and ldLogoButton must be non-null.
     */
    fun sendBrightness() {
        launch {
            val brightnessModel = ldBlasterBrightness.value?.copy()?.apply {
                ledArray = ldHealth.value?.toInt()!!
                logo = ldLogoButton.value?.toInt()!!
            }
            ldBlasterBrightness.postValue(brightnessModel)
            val intent = serviceIntent

            intent.putExtra("EXTRA_COMMAND", 7)
            intent.putExtra("EXTRA_BRIGHTNESS", brightnessModel)
            context.startService(intent)
        }
    }

    fun sendHapticFeedback() {
        launch {
            // A null value counts as off, so the service always receives a definite boolean.
            val hapticFeedback = ldHapticFeedback.value == true
            ldBlasterHapticFeedback.postValue(hapticFeedback)
            val intent = serviceIntent
            intent.putExtra("EXTRA_COMMAND", 9)
            intent.putExtra("EXTRA_HAPTIC_FEEDBACK", hapticFeedback)
            context.startService(intent)
        }
    }

    /**
     * Runs directly, without launch, so in saveConfig it comes after the three delays and before
     * hideProgress.
     */
    private fun saveChanges() {
        val intent = serviceIntent
        intent.putExtra("EXTRA_COMMAND", 8)
        context.startService(intent)
    }

    /**
     * Acts only on an actual change. It marks the device disconnected, which also turns off
     * ldControlEnabled through the mediator, and restarts the service when Bluetooth turns on.
     */
    fun onBluetoothStateChanged(newValue: Boolean) {
        if (ldBluetoothEnabled.value != newValue) {
            ldBluetoothEnabled.value = newValue
            ldDeviceConnected.value = false
            if (newValue) startService()
        }
    }

    /**
     * Returns 50 for the 180 value and 15 for the 360 value when the property is null, for example
     * before the profile lookup has finished.
     */
    fun getGyroscopeSensitivity180Value() = currentProfile?.gyroscopeSensitivity180 ?: 50

    fun getGyroscopeSensitivity360Value() = currentProfile?.gyroscopeSensitivity360 ?: 15

}
