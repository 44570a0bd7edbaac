/*
 * Passes an email change, with its optional password, straight to the data manager's API helper.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.change_email

import com.brivator.arkade.base.BaseRepository

class ChangeEmailRepository : BaseRepository() {

    suspend fun changeEmail(
        email: String,
        password: String?
    ) = dataManager.apiHelper.changeEmail(email, password)

}
