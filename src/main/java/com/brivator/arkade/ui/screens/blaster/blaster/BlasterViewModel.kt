/*
 * Derives the blaster version from each paired-blaster emission through the cached-devices
 * manager, and forwards the firmware and paired-blaster LiveData from the repository.
 */
package com.brivator.arkade.ui.screens.blaster.blaster

import androidx.lifecycle.MediatorLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import com.brivator.arkade.data.network.entity.FirmwareEntity
import org.koin.core.inject

class BlasterViewModel : BaseViewModel<BlasterRepository>() {

    override val repository: BlasterRepository by inject()

    /**
     * A snapshot taken at construction that does not follow later changes.
     */
    val blaster: BlasterModel? = repository.blaster

    val ldBlasterVersion = MediatorLiveData<Int>()

    val ldFirmware: SharedPreferenceLiveData<FirmwareEntity>
        get() = repository.getLdFirmware()

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel>
        get() = repository.ldPairedBlaster

    init {
        // Runs only while ldBlasterVersion has an active observer. A null model passes a null
        // address to the lookup.
        ldBlasterVersion.addSource(ldPairedBlaster) {
            val version = repository.getCachedDevicesManager().getCachedBlasterVersion(it?.address)
            // Setting only on change means emissions yielding 2 and then 2 notify once, so the
            // fragment does not rebuild its pager for an unchanged version.
            if (ldBlasterVersion.value == null || ldBlasterVersion.value != version) {
                ldBlasterVersion.value = version
            }
        }
    }
}
