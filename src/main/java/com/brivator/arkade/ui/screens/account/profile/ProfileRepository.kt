/*
 * Data access for the profile page. The auto-detect flag is read and written straight through the
 * shared provider on every access. The profile update and the avatar fetch are suspend calls
 * passed to the data manager's API helper.
 */
package com.brivator.arkade.ui.screens.account.profile

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.AvatarEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest

class ProfileRepository : BaseRepository() {
    var autoDetectCountry: Boolean
        get() = dataManager.sharedProvider.autoDetectCountry
        set(value) {
            dataManager.sharedProvider.autoDetectCountry = value
        }

    suspend fun updateUserInfo(userInfoRequest: AddUserInfoRequest): UserProfileEntity {
        return dataManager.apiHelper.updateUserInfo(userInfoRequest)
    }

    suspend fun getAvatar(): AvatarEntity = dataManager.apiHelper.getAvatar()
}
