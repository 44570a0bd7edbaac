/*
 * Uploads an avatar by passing the given string to the API helper reached through dataManager.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.avatar

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.AvatarEntity

class AddAvatarRepository : BaseRepository() {

    suspend fun uploadAvatar(uri: String): AvatarEntity =
            dataManager.apiHelper.uploadAvatar(uri)
}
