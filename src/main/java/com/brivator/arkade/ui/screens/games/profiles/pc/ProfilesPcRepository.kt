/*
 * Exposes the PC profiles as a Flow by delegating to a ProfileRepository, which is injected lazily
 * from Koin's root scope on first use.
 */
package com.brivator.arkade.ui.screens.games.profiles.pc

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

class ProfilesPcRepository : BaseRepository() {
    private val profileRepository: ProfileRepository by getKoin().rootScope.inject()

    fun getProfilesFlow(): Flow<List<ProfileEntity>> = profileRepository.getPcProfilesFlow()
}
