package com.brivator.arkade.ui.screens.blaster.settings_v1

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

/**
 * Each read of ldPairedBlaster goes back to dataManager, because it is a getter and not a stored
 * field.
 */
class BlasterV1SettingsRepository : BaseRepository() {

    /**
     * The stored paired blaster; the screen is shown only while one is paired, so it is typed
     * non-null here (the cast only changes the compile-time type argument).
     */
    @Suppress("UNCHECKED_CAST")
    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel>
        get() = dataManager.sharedProvider.ldPairedBlaster as SharedPreferenceLiveData<BlasterModel>
}
