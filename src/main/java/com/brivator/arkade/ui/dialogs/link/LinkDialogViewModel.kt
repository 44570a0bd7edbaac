/*
 * Defines the link dialog's view model, which lazily injects its repository through Koin.
 */
package com.brivator.arkade.ui.dialogs.link

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class LinkDialogViewModel : BaseViewModel<LinkDialogRepository>() {

    override val repository by inject<LinkDialogRepository>()
}
