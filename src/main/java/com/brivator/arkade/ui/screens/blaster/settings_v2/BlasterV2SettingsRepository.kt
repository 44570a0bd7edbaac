/*
 * Serves the v2 settings screen its stored data: the paired blaster as shared-preference live
 * data, profiles looked up by id and a custom sensitivity value that is read and written directly
 * on the shared provider.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class BlasterV2SettingsRepository : BaseRepository() {

    private val profileRepository by inject<ProfileRepository>()

    /**
     * The cast with as throws if the provider holds another live-data type.
     */
    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel> = dataManager.sharedProvider.ldPairedBlaster as SharedPreferenceLiveData<BlasterModel>

    /**
     * Must be called from a coroutine, and a missing profile comes back as null.
     */
    suspend fun getProfileById(id: Int): ProfileEntity? = profileRepository.getProfileById(id)

    var customUserSensitivity: Int
        get() = dataManager.sharedProvider.customUserSensitivity
        set(value) {
            dataManager.sharedProvider.customUserSensitivity = value
        }

}
