/*
 * View model of the help screen; its only member is the injected HelpRepository.
 */
package com.brivator.arkade.ui.screens.account.info.help

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class HelpViewModel : BaseViewModel<HelpRepository>() {

    override val repository: HelpRepository by inject()
}
