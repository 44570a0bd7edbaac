/*
 * Exposes the paired blaster, kept by the data manager's shared-preferences provider, as LiveData
 * of BlasterModel, and every read of ldBlaster fetches it from the provider again.
 */
package com.brivator.arkade.ui.screens.firmware.details

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class FirmwareDetailsRepository: BaseRepository() {
    val ldBlaster: SharedPreferenceLiveData<BlasterModel>
        get() = dataManager.sharedProvider.ldPairedBlaster as SharedPreferenceLiveData<BlasterModel>
}
