/*
 * Forwards an avatar upload for the given URI string to the data manager's API helper.
 */
package com.brivator.arkade.ui.screens.registration.avatar

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.AvatarEntity

class AddAvatarRegistrationRepository : BaseRepository() {

	suspend fun uploadAvatar(uri: String): AvatarEntity {
		return dataManager.apiHelper.uploadAvatar(uri)
	}
}
