/*
 * Makes two suspend API calls through the shared data manager, one submitting the verification
 * code and one requesting an email change, which takes an optional password.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.verefication

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity

class ChangeEmailVerificationRepository : BaseRepository() {
    suspend fun verifyChangeEmail(code: String): DetailsEntity = dataManager.apiHelper.verifyChangeEmail(code)

    suspend fun changeEmail(email: String, password: String?): DetailsEntity =
        dataManager.apiHelper.changeEmail(email, password)
}
