/*
 * View model that holds no state and only supplies its repository through Koin injection.
 */
package com.brivator.arkade.ui.dialogs.processed

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class ProcessedDialogViewModel : BaseViewModel<ProcessedDialogRepository>() {

    override val repository: ProcessedDialogRepository by inject()
}
