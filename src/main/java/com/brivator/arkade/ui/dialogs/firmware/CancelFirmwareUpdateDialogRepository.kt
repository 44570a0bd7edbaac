/*
 * An empty repository that the cancel-update view model gets through Koin.
 */
package com.brivator.arkade.ui.dialogs.firmware

import com.brivator.arkade.base.BaseRepository

class CancelFirmwareUpdateDialogRepository : BaseRepository()
