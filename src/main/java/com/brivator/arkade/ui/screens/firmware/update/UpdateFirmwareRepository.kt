/*
 * Exposes the paired blaster, read from dataManager's shared provider on each access, or null.
 */
package com.brivator.arkade.ui.screens.firmware.update

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel

class UpdateFirmwareRepository : BaseRepository() {
    
    val pairedBlaster: BlasterModel? get() = dataManager.sharedProvider.pairedBlaster
}
