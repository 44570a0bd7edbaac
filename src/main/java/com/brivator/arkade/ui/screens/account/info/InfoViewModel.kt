/*
 * View model with no state or logic beyond an InfoRepository injected by Koin.
 */
package com.brivator.arkade.ui.screens.account.info

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class InfoViewModel : BaseViewModel<InfoRepository>() {
    override val repository: InfoRepository by inject()
}
