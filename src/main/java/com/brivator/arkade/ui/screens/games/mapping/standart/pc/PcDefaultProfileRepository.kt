/*
 * Fetches a stored profile by ID through a ProfileRepository that is resolved from the Koin root
 * scope on first use.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.pc

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.ProfileEntity

class PcDefaultProfileRepository : BaseRepository() {

    private val rootScope = getKoin().rootScope

    private val profileRepository: ProfileRepository by lazy { rootScope.get() }

    suspend fun loadProfile(id: Int): ProfileEntity? = profileRepository.getProfileById(id)
}
