/*
 * Empty repository that only fills the email-change view model's repository type.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email

import com.brivator.arkade.base.BaseRepository

class ChangeEmailHolderRepository : BaseRepository() {

}
