/*
 * Exposes the firmware and paired-blaster LiveData held by dataManager's shared provider, and
 * forwards profile syncing to ProfileRepository.
 */
package com.brivator.arkade.ui.screens.main

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class MainRepository : BaseRepository() {
    /**
     * Koin resolves this lazily, on the first call to syncProfiles.
     */
    private val profileRepository: ProfileRepository by inject()

    val ldFirmware: SharedPreferenceLiveData<FirmwareEntity?>
        get() = dataManager.sharedProvider.firmwareLiveData

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel?>
        get() = dataManager.sharedProvider.ldPairedBlaster

    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun syncProfiles() {
        profileRepository.syncProfiles()
    }
}
