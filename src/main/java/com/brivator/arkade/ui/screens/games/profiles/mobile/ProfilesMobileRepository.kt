/*
 * Wraps ProfileRepository and exposes only the profile queries this screen needs. The repository
 * is resolved lazily from the Koin root scope on first use.
 */
package com.brivator.arkade.ui.screens.games.profiles.mobile

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

class ProfilesMobileRepository : BaseRepository() {

    private val profileRepository: ProfileRepository by getKoin().rootScope.inject()

    fun getProfilesFlow(): Flow<List<ProfileEntity>> = profileRepository.getMobileProfilesFlow()

    /**
     * Limits the one-shot game list to the MOBILE platform type.
     */
    suspend fun getGamesList(): List<ProfileEntity> = profileRepository.selectAllGamesByPlatform(ProfileEntity.PlatformTypeEntity.MOBILE)

    /**
     * Returns null when the underlying repository has no default gamepad profile.
     */
    suspend fun getDefaultGamepadProfile(): ProfileEntity? = profileRepository.getDefaultGamepadProfile()

    /**
     * The returned flow can emit null for this id.
     */
    suspend fun getProfileByIdFlow(profileId: Int): Flow<ProfileEntity?> = profileRepository.getProfileByIdFlow(profileId)

}
