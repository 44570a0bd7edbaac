/*
 * Exposes user-info data for registration. The auto-detect country flag reads and writes the
 * shared provider on each access. Profile loading and updating are suspend calls through the API
 * helper.
 */
package com.brivator.arkade.ui.screens.registration.user_info

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest

class UserInfoRegistrationRepository : BaseRepository() {
    /**
     * No value is cached, so every read sees the latest stored flag.
     */
    var aoutoDetactCountry: Boolean
        get() = dataManager.getSharedProvider().autoDetectCountry
        set(value) {
            dataManager.getSharedProvider().autoDetectCountry = value
        }

    suspend fun loadUserProfile() : UserProfileEntity {
        return dataManager.getApiHelper().getUserProfile()
    }

    suspend fun updateUserInfo(userInfoRequest: AddUserInfoRequest) : UserProfileEntity {
        return dataManager.getApiHelper().updateUserInfo(userInfoRequest)
    }
}
