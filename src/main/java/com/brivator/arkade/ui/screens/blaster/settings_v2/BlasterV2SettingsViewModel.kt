/*
 * Backs the blaster settings screen by copying device-reported sensitivity, brightness and haptic
 * models from Koin-injected LiveData into editable per-field LiveData. Edits go back by posting
 * new models and starting BlasterService with numbered command extras. ldControlEnabled is a
 * mediator that checkControlState recomputes whenever connection, sensitivity, brightness or
 * haptic values change. saveConfig sends the three settings in order, then a save command.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import kotlinx.coroutines.delay
import org.koin.core.inject
import org.koin.core.qualifier.named

class BlasterV2SettingsViewModel : BaseViewModel<BlasterV2SettingsRepository>() {

    /**
     * Resolved lazily from Koin's root scope, but the ldPairedBlaster initializer below reads it,
     * so it is created during construction anyway.
     */
    public override val repository: BlasterV2SettingsRepository by lazy {
        getKoin().rootScope.get<BlasterV2SettingsRepository>(BlasterV2SettingsRepository::class, null, null)
    }

    private val ldBluetoothEnabled = MutableLiveData<Boolean>()

    /**
     * Starts as false rather than null, so checkControlState never waits on haptic feedback alone;
     * ldBlasterHapticFeedback feeds it through the observer in init.
     */
    val ldHapticFeedback = MutableLiveData(false)
    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel> = repository.ldPairedBlaster
    /**
     * Editable copies of single model fields; the send methods read them back with !!, so each
     * must hold a value before sending.
     */
    val ldGyroscope = MutableLiveData<Int>()
    val ldJoystick = MutableLiveData<Int>()
    val ldHealth = MutableLiveData<Int>()
    val ldLogoButton = MutableLiveData<Int>()

    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))
    val ldControlEnabled = MediatorLiveData<Boolean>()

    var currentProfile: ProfileEntity? = null

    private val ldBlasterProfileModel: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))
    private val ldBlasterSensitivity: MutableLiveData<BlasterSensitivityModel> by inject(named("DI_BLASTER_SENSITIVITY"))
    private val ldBlasterBrightness: MutableLiveData<BlasterBrightnessModel> by inject(named("DI_BLASTER_BRIGHTNESS"))
    private val ldBlasterHapticFeedback: MutableLiveData<Boolean> by inject(named("DI_BLASTER_HAPTIC_FEEDBACK"))
    private val ldProgressConnection: MutableLiveData<Boolean> by inject(named("DI_PROGRESS_CONNECTION"))

    /**
     * Has no backing field; reads and writes go straight to the repository.
     */
    var customUserSensitivity: Int
        set(value) {
            repository.customUserSensitivity = value
        }
        get() = repository.customUserSensitivity

    init {
        ldBluetoothEnabled.value = BluetoothAdapter.getDefaultAdapter().isEnabled
        // Controls stay disabled until checkControlState sees every source present;
        // ldBlasterHapticFeedback is not a source itself but reaches the mediator through
        // ldHapticFeedback.
        ldControlEnabled.value = false
        ldControlEnabled.addSource(
            ldBlasterSensitivity
        ) {
            checkControlState()
        }
        ldControlEnabled.addSource(
            ldHapticFeedback
        ) {
            checkControlState()
        }
        ldControlEnabled.addSource(
            ldBlasterBrightness
        ) {
            checkControlState()
        }
        ldControlEnabled.addSource(
            ldDeviceConnected
        ) {
            checkControlState()
        }

        ldBlasterProfileModel.observe(this, Observer {
            it?.let {
                // Fetches only when the reported id differs from the loaded profile's id, so
                // repeated posts of the same profile don't refetch.
                if (it.id != (currentProfile?.id ?: ""))
                    launch {
                        currentProfile = repository.getProfileById(it.id)
                    }
            }
        })

        ldProgressConnection.observe(this, Observer {
            it?.let {
                if (it) showProcessProgress(true)
                else hideProgress()
            }
        })

        // On connect, command 4 is sent to the service; on disconnect, controls are forced off, as
        // checkControlState, also triggered by this source, does too.
        ldDeviceConnected.observe(this, Observer {
            it?.let {
                if (it) {
                    context.startService(
                        serviceIntent.putExtra(
                            "EXTRA_COMMAND",
                            4
                        )
                    )
                } else {
                    ldControlEnabled.postValue(false)
                }
            }
        })

        ldBlasterSensitivity.observe(this, Observer {
            it?.let {
                ldGyroscope.postValue(it.imuGyroscopeSensitivityGain)
                ldJoystick.postValue(it.joystickSensitivityGain)
            }
        })

        ldBlasterBrightness.observe(this, Observer {
            it?.let {
                ldHealth.postValue(it.ledArray)
                ldLogoButton.postValue(it.logo)
            }
        })

        ldBlasterHapticFeedback.observe(this, Observer {
            it?.let {
                ldHapticFeedback.postValue(it)
            }
        })
    }

    // Controls are enabled only while the device is connected and all settings are known
    private fun checkControlState(): Unit = if (ldDeviceConnected.value != true)
        /**
         * setValue returns Unit, which is non-null, so each ?: fallback fires only when its model
         * is null; for example, connected with sensitivity known but brightness still null gives
         * false.
         */
        ldControlEnabled.setValue(false)
    else ldBlasterSensitivity.value?.run {
        ldBlasterBrightness.value?.run {
            ldHapticFeedback.value?.run {
                ldControlEnabled.setValue(true)
            }?:ldControlEnabled.setValue(false)
        }?:ldControlEnabled.setValue(false)
    }?:ldControlEnabled.setValue(false)

    fun saveConfig() {
        // Each send method launches its own coroutine and returns, so the 300 ms delays are what
        // space the service commands apart; the save command follows the last delay.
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

    fun unPair() {
        context.startService(serviceIntent.apply {
            putExtra("EXTRA_COMMAND", 2)
            putExtra("EXTRA_REMOVE_BLASTER", true)
        })
    }

    /**
     * Falls back to fixed defaults when no profile has been loaded.
     */
    val gyroscopeSensitivity180Value get() = currentProfile?.gyroscopeSensitivity180 ?: 50

    val gyroscopeSensitivity360Value get() = currentProfile?.gyroscopeSensitivity360 ?: 15

    fun sendSensitivity() {
        launch {
            // Edits a copy, so the instance held in the shared LiveData isn't changed before
            // postValue.
            val value = ldBlasterSensitivity.value?.copy()?.apply {
                imuGyroscopeSensitivityGain = ldGyroscope.value!!
                joystickSensitivityGain = ldJoystick.value!!
            }
            // Posting re-triggers the init observer, which writes the same numbers back into
            // ldGyroscope and ldJoystick, and also re-runs the control-state mediator.
            ldBlasterSensitivity.postValue(value)
            context.startService(serviceIntent.apply {
                putExtra("EXTRA_COMMAND", 6)
                putExtra("EXTRA_SENSITIVITY", value)
            })
        }
    }

    fun sendBrightness() {
        launch {
            // Same pattern as sendSensitivity, with ldHealth and ldLogoButton supplying the LED
            // array and logo fields.
            val value = ldBlasterBrightness.value?.copy()?.apply {
                ledArray = ldHealth.value!!
                logo = ldLogoButton.value!!
            }
            ldBlasterBrightness.postValue(value)
            context.startService(serviceIntent.apply {
                putExtra("EXTRA_COMMAND", 7)
                putExtra("EXTRA_BRIGHTNESS", value)
            })
        }
    }

    fun sendHapticFeedback() {
        launch {
            val value = ldHapticFeedback.value == true
            ldBlasterHapticFeedback.postValue(value)
            context.startService(serviceIntent.apply {
                putExtra("EXTRA_COMMAND", 9)
                putExtra("EXTRA_HAPTIC_FEEDBACK", value)
            })
        }
    }

    private fun saveChanges() {
        context.startService(serviceIntent.apply {
            putExtra("EXTRA_COMMAND", 8)
        })
    }

    /**
     * Each access builds a fresh Intent, so extras put by one call never carry over into another.
     */
    internal val serviceIntent get() = Intent(context, BlasterService::class.java)
}
