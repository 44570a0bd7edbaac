/*
 * Email-change view model with no state of its own, exposing only its Koin-injected repository.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class ChangeEmailHolderViewModel : BaseViewModel<ChangeEmailHolderRepository>() {

    override val repository: ChangeEmailHolderRepository by inject()

}
