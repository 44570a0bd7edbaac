/*
 * Exposes the paired blaster and firmware data kept in sharedProvider as LiveData, and builds a
 * cached-devices manager over that same provider for version lookups.
 */
package com.brivator.arkade.ui.screens.blaster.blaster

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.shared.CachedDevicesManager
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class BlasterRepository : BaseRepository() {
    /**
     * Read once when the repository is constructed, so later pairing changes reach only
     * ldPairedBlaster.
     */
    val blaster: BlasterModel? = dataManager.sharedProvider.pairedBlaster

    /**
     * Re-read from the provider on every access and cast without a check.
     */
    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel>
        get() = dataManager.sharedProvider.ldPairedBlaster as SharedPreferenceLiveData<BlasterModel>

    fun getLdFirmware(): SharedPreferenceLiveData<FirmwareEntity> {
        return dataManager.sharedProvider.firmwareLiveData as SharedPreferenceLiveData<FirmwareEntity>
    }

    /**
     * Returns a new manager on every call.
     */
    fun getCachedDevicesManager(): CachedDevicesManager {
        return CachedDevicesManager(dataManager.sharedProvider)
    }
}
