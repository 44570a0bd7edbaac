/*
 * The link holder's view model; its only member is a Koin-injected repository.
 */
package com.brivator.arkade.ui.screens.link.holder

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class LinkHolderViewModel : BaseViewModel<LinkHolderRepository>() {
    override val repository: LinkHolderRepository by inject()
}
