/*
 * Forwards the two reset calls to the API helper: one requests a code for an email, and one checks
 * an email with a code; each suspends and returns DetailsEntity.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity

class ResetPasswordValidationRepository : BaseRepository() {

    suspend fun resetPassword(email: String): DetailsEntity = dataManager.apiHelper.resetPassword(email)

    suspend fun resetPasswordCheck(email: String, code: String): DetailsEntity =
        dataManager.apiHelper.resetPasswordCheck(email, code)

}
