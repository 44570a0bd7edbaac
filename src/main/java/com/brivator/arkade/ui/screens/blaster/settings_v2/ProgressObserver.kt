/*
 * Shows process progress on true and hides it on false; the value must be a Boolean.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer

class ProgressObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) viewModel.showProcessProgress(true)
        else viewModel.hideProgress()
    }
}
