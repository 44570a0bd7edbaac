/*
 * Links the cancel-update dialog's view model to its repository; Koin resolves the repository
 * lazily, on first access.
 */
package com.brivator.arkade.ui.dialogs.firmware

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class CancelFirmwareUpdateDialogViewModel : BaseViewModel<CancelFirmwareUpdateDialogRepository>() {

    override val repository: CancelFirmwareUpdateDialogRepository by inject()
}
