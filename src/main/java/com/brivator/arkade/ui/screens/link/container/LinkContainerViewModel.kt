/*
 * The link container's view model; its only member is a Koin-injected repository.
 */
package com.brivator.arkade.ui.screens.link.container

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class LinkContainerViewModel : BaseViewModel<LinkContainerRepository>() {
    override val repository: LinkContainerRepository by inject()
}
