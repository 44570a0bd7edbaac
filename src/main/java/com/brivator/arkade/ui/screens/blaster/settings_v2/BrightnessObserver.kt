/*
 * Mirrors a brightness model into the view model's ldHealth and ldLogoButton fields; the value
 * must be a BlasterBrightnessModel, otherwise the cast throws.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel

class BrightnessObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        with((t as BlasterBrightnessModel)) {
            viewModel.ldHealth.postValue(ledArray)
            viewModel.ldLogoButton.postValue(logo)
        }
    }
}
