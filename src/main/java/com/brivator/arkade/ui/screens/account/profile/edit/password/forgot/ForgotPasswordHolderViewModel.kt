/*
 * View model for the forgot-password holder, with no logic beyond supplying its repository.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot

import com.brivator.arkade.base.BaseViewModel

class ForgotPasswordHolderViewModel : BaseViewModel<ForgotPasswordHolderRepository>() {

    private val rootScope = getKoin().rootScope
    /**
     * Fetched lazily from the Koin root scope on first use.
     */
    private val repositoryLazy = lazy { rootScope.get<ForgotPasswordHolderRepository>() }

    override val repository: ForgotPasswordHolderRepository
        get() = repositoryLazy.value

}
