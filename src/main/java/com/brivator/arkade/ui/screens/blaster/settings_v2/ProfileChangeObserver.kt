/*
 * Reloads the view model's currentProfile from the repository when a BlasterProfileModel arrives
 * whose id differs from the loaded one; the same id does nothing.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import androidx.lifecycle.Observer
import com.brivator.arkade.services.blaster.model.BlasterProfileModel

class ProfileChangeObserver<T>(private val viewModel: BlasterV2SettingsViewModel):
    Observer<T> {
    override fun onChanged(t: T) {
        if ((t as BlasterProfileModel).id != (viewModel.currentProfile?.id ?: ""))
            viewModel.launch {
                viewModel.currentProfile = viewModel.repository.getProfileById(t.id)
            }
    }
}
