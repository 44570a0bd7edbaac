package com.brivator.arkade.ui.screens.account.profile.edit.password

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity

/**
 * Change password repository.
 */
class ChangePasswordRepository : BaseRepository() {

	/**
	 * Change user password.
	 *
	 * @param oldPass The old password.
	 * @param newPass The new password.
	 */
	suspend fun changePassword(
		oldPass: String?,
		newPass: String?
	): DetailsEntity {
		// Either password may be null; no check is made here before the call.
		return dataManager.apiHelper.changePassword(oldPass, newPass)
	}
}
