/*
 * Base for repositories. It gives each subclass a lazily resolved DataManager from the Koin root
 * scope and thin accessors over its shared-preference provider for the first-run flag, the auth
 * token and the user profile. Authorization is derived from the stored token, and dropUserData
 * clears the session. getCurrentFirmware fetches from the API and stores the result in preferences
 * before returning it.
 */
package com.brivator.arkade.base

import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.KoinComponent

abstract class BaseRepository : KoinComponent {

    private val rootScope = getKoin().rootScope
    /**
     * Resolved on first access rather than at construction.
     */
    protected val dataManager: DataManager by lazy { rootScope.get() }

    fun isFirstRun(): Boolean {
        return dataManager.sharedProvider.isFirstRun
    }

    fun setFirstRun(isFirstRun: Boolean) {
        dataManager.sharedProvider.isFirstRun = isFirstRun
    }

    fun getToken(): String? {
        return dataManager.sharedProvider.authToken
    }

    fun setToken(token: String?) {
        dataManager.sharedProvider.authToken = token
    }

    fun getLdToken(): SharedPreferenceLiveData<String?> {
        return dataManager.sharedProvider.tokenLiveData
    }

    fun isAuthorized(): Boolean {
        // Both a null token and an empty token count as signed out.
        return !getToken().isNullOrEmpty()
    }

    fun getUserProfile(): UserProfileEntity? {
        return dataManager.sharedProvider.userProfile
    }

    fun setUserProfile(userProfile: UserProfileEntity?) {
        dataManager.sharedProvider.userProfile = userProfile
    }

    fun dropUserData() {
        setToken(null)
        dataManager.sharedProvider.autoDetectCountry = false
        dataManager.sharedProvider.userProfile = null
    }

    suspend fun getCurrentFirmware(blasterVersion: Int): FirmwareEntity {
        val firmwareEntity = dataManager.apiHelper.getCurrentFirmware(blasterVersion)
        // Stored only after the API call returns, so a failing fetch leaves the previous cached
        // firmware in place.
        dataManager.sharedProvider.firmwareEntity = firmwareEntity
        return firmwareEntity
    }
}
