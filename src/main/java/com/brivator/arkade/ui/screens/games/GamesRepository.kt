/*
 * Gives the games screen read access to stored profiles by handing every call to
 * ProfileRepository: one-off lookups by id, the default gamepad and PC profiles, and a Flow for
 * watching one profile by id.
 */
package com.brivator.arkade.ui.screens.games

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow
import org.koin.core.inject

/**
 * Thin pass-through to the injected ProfileRepository; the default and id lookups may return
 * null.
 */
class GamesRepository : BaseRepository() {
    /**
     * Koin resolves this lazily on first use, not when the repository is constructed.
     */
    private val profileRepository: ProfileRepository by inject()

    suspend fun getProfileByIdFlow(id: Int): Flow<ProfileEntity?> = profileRepository.getProfileByIdFlow(id)

    suspend fun getDefaultGamepadProfile(): ProfileEntity? {
        return profileRepository.getDefaultGamepadProfile()
    }

    suspend fun getDefaultPcProfile(): ProfileEntity? {
        return profileRepository.getDefaultPcProfile()
    }

    suspend fun getProfileById(id: Int): ProfileEntity? {
        return profileRepository.getProfileById(id)
    }
}
