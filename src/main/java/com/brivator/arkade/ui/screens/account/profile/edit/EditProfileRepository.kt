/*
 * Suspend wrappers over the data manager's API helper for the edit-profile screen: username
 * change, logout and avatar fetch. Each returns the server's entity, and any exception the call
 * throws reaches the caller.
 */
package com.brivator.arkade.ui.screens.account.profile.edit

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.AvatarEntity
import com.brivator.arkade.data.network.entity.DetailsEntity

class EditProfileRepository : BaseRepository() {

    suspend fun changeUsername(username: String): DetailsEntity =
        dataManager.apiHelper.changeUsername(username)

    suspend fun logOut(): DetailsEntity = dataManager.apiHelper.logOut()

    suspend fun getAvatar(): AvatarEntity = dataManager.apiHelper.getAvatar()
}
