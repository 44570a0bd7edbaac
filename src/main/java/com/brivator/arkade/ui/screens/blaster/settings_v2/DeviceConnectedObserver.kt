/*
 * Reacts to connection changes: true starts BlasterService with command 4, and false posts
 * disabled controls. The value must be a non-null Boolean, since the cast throws otherwise.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer

class DeviceConnectedObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) {
            with(viewModel) {
                context.startService(
                    serviceIntent.putExtra(
                        "EXTRA_COMMAND",
                        4
                    )
                )
            }
        } else {
            viewModel.ldControlEnabled.postValue(false)
        }
    }
}
