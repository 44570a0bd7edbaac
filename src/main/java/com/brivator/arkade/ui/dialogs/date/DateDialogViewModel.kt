/*
 * Empty view model for the date dialog; Koin injects its repository.
 */
package com.brivator.arkade.ui.dialogs.date

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class DateDialogViewModel : BaseViewModel<DateDialogRepository>() {

    override val repository: DateDialogRepository by inject()
}
