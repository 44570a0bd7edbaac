/*
 * Forwards the confirm-reset request to the API helper held by the base repository's data manager
 * and returns the resulting details entity. Because it is suspend, it must be called from a
 * coroutine.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.request.ResetPasswordConfirmRequest

class NewPasswordRepository : BaseRepository() {

    suspend fun resetPassword(resetPasswordConfirmRequest: ResetPasswordConfirmRequest): DetailsEntity =
        dataManager.apiHelper.resetPasswordComplete(resetPasswordConfirmRequest)
}
