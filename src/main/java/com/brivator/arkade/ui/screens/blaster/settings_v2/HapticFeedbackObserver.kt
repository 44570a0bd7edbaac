/*
 * Copies a Boolean into ldHapticFeedback; any non-Boolean value, including null, makes the cast
 * throw.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer

class HapticFeedbackObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        viewModel.ldHapticFeedback.postValue(t as Boolean)
    }
}
