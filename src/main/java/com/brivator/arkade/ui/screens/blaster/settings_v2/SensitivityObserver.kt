/*
 * Splits a sensitivity model into the view model's ldGyroscope and ldJoystick fields by posting,
 * so delivery happens later on the main thread.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel

class SensitivityObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        with ((t as BlasterSensitivityModel)) {
            viewModel.ldGyroscope.postValue(imuGyroscopeSensitivityGain)
            viewModel.ldJoystick.postValue(joystickSensitivityGain)
        }
    }
}
