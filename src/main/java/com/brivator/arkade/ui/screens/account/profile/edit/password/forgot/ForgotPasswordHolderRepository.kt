/*
 * Empty repository that exists only to type the forgot-password holder's view model.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot

import com.brivator.arkade.base.BaseRepository

class ForgotPasswordHolderRepository : BaseRepository() { }
