/*
 * Gives the profile screen a single loadProfile call, which forwards to a ProfileRepository
 * fetched from the Koin root scope.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.mobile

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity

class DefaultProfileRepository: BaseRepository() {

    private val rootScope = getKoin().rootScope

    /**
     * Resolved on first access, not when constructed.
     */
    private val profileRepository: ProfileRepository by lazy {
        rootScope.get()
    }

    suspend fun loadProfile(id: Int): ProfileEntity? =
        profileRepository.getProfileById(id)
}
