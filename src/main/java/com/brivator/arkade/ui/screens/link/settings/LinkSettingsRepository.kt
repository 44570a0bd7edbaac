/*
 * Exposes the link settings stored in shared preferences as SharedPreferenceLiveData, plus a
 * network check of the desktop app version, all reached through the inherited dataManager.
 */
package com.brivator.arkade.ui.screens.link.settings

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.network.entity.CheckAppVersionEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class LinkSettingsRepository: BaseRepository() {

    fun getLinkScreenResolution(): SharedPreferenceLiveData<ResolutionType>{
        return dataManager.getSharedProvider().ldLinkScreenResolution
    }

    fun getLinkVideoBitrateProgress(): SharedPreferenceLiveData<Int> {
        return dataManager.getSharedProvider().ldLinkVideoBitrateProgress
    }

    fun getLdBlaster(): SharedPreferenceLiveData<BlasterModel?> {
        return dataManager.getSharedProvider().ldPairedBlaster
    }

    /**
     * Suspends until the API answers; failures are not caught here and propagate to the calling
     * coroutine.
     */
    suspend fun getAvailableDesktopVersion(currentVersion: String): CheckAppVersionEntity = dataManager.getApiHelper().checkDesktopAvailableVersion(currentVersion)
}
