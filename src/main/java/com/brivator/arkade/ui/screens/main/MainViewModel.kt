/*
 * Exposes the paired-blaster and firmware preference LiveData straight from MainRepository. When
 * the view model is created it starts a profile sync, and on every resume it requests firmware for
 * the paired blaster's version.
 */
package com.brivator.arkade.ui.screens.main

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class MainViewModel : BaseViewModel<MainRepository>() {

    override val repository: MainRepository by inject()

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel?>
        get() = repository.ldPairedBlaster

    val ldFirmware: SharedPreferenceLiveData<FirmwareEntity?>
        get() = repository.ldFirmware

    init {
        setFirstRun(false)
        launch {
            repository.syncProfiles()
        }
    }

    override fun viewOnResume() {
        super.viewOnResume()
        // With no paired blaster the firmware request is skipped; the version is read from the
        // current preference value each time the view resumes.
        ldPairedBlaster.value?.let {
            loadFirmware(it.blasterVersion)
        }
    }

    private fun loadFirmware(blasterVersion: Int) {
        // Errors while fetching the firmware are ignored
        launch({ }) {
            repository.getCurrentFirmware(blasterVersion)
        }
    }

}
