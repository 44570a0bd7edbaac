/*
 * Defines the info dialog's view model, which only injects its repository through Koin.
 */
package com.brivator.arkade.ui.dialogs.info_dialog

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class InfoDialogViewModel : BaseViewModel<InfoDialogRepository>() {
    override val repository: InfoDialogRepository by inject()


}
