/*
 * Exposes profile reads and writes for the mobile blaster mapping screen by passing every call to
 * the injected ProfileRepository: one-shot and Flow-based loading by id, storing a customized
 * mapping for a profile, and resetting a profile.
 */
package com.brivator.arkade.ui.screens.games.mapping.custom.mobile

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow
import org.koin.core.inject

class BlasterMappingRepository : BaseRepository() {
    private val profileRepository: ProfileRepository by inject()
    suspend fun loadProfile(id: Int): ProfileEntity? = profileRepository.getProfileById(id)
    suspend fun loadProfileFlow(id: Int): Flow<ProfileEntity?> = profileRepository.getProfileByIdFlow(id)
    suspend fun saveChanges(profileId: Int, customizedMapping: ProfileEntity.CustomizedMapping) { profileRepository.setCustomMapping(profileId,customizedMapping) }
    suspend fun reset(profileId: Int) { profileRepository.resetProfile(profileId) }
}
