/*
 * Supplies the applications screen's data. It exposes the paired blaster live data from
 * BlasterRepository. It fetches the game catalog through the API helper on dataManager and gets
 * profiles from ProfilesMobileRepository.
 */
package com.brivator.arkade.ui.screens.applications

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterRepository
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileRepository
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class ApplicationsListRepository : BaseRepository() {
    private val profileRepository: ProfilesMobileRepository by inject()
    private val blasterRepository: BlasterRepository by inject()

    /**
     * Reading this during construction resolves the lazy Koin injection of BlasterRepository right
     * away.
     */
    val pairedBlaster: SharedPreferenceLiveData<BlasterModel> = blasterRepository.ldPairedBlaster

    suspend fun getGameCatalog(): List<GameEntity> = dataManager.apiHelper.getGamesCatalog()
    suspend fun getProfiles(): List<ProfileEntity> = profileRepository.getGamesList()
}
