/*
 * A view model for the radio list dialog whose only member is its repository, taken from Koin's
 * root scope.
 */
package com.brivator.arkade.ui.dialogs.radio_list

import com.brivator.arkade.base.BaseViewModel

class RadioListDialogViewModel: BaseViewModel<RadioListDialogRepository>() {

    override val repository: RadioListDialogRepository by getKoin().rootScope.inject()
}
