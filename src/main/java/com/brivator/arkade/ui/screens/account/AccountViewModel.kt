/*
 * Adds nothing to BaseViewModel except a repository that Koin injects lazily.
 */
package com.brivator.arkade.ui.screens.account

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class AccountViewModel : BaseViewModel<AccountRepository>() {

    override val repository: AccountRepository by inject()
}
