/*
 * Sends the reset-password request for an email through the API helper, suspending until its
 * DetailsEntity result arrives.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity

class ResetPasswordRepository : BaseRepository() {

  suspend fun resetPassword(email: String): DetailsEntity = dataManager.apiHelper.resetPassword(email)
}
