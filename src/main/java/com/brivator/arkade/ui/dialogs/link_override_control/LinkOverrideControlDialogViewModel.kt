/*
 * View model for the link override dialog that exposes only its repository.
 */
package com.brivator.arkade.ui.dialogs.link_override_control

import com.brivator.arkade.base.BaseViewModel

class LinkOverrideControlDialogViewModel() : BaseViewModel<LinkOverrideControlDialogRepository>() {

    /**
     * Fetched from Koin's root scope on first access.
     */
    override val repository: LinkOverrideControlDialogRepository by lazy {
        getKoin().rootScope.get<LinkOverrideControlDialogRepository>()
    }
}
