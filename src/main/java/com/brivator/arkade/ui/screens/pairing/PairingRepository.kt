/*
 * Returns the paired blaster read from dataManager's sharedProvider; the result is nullable, so
 * callers must handle having no blaster.
 */
package com.brivator.arkade.ui.screens.pairing

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel

class PairingRepository : BaseRepository() {
    fun getLdPairedBlaster(): BlasterModel? =
        dataManager.sharedProvider.pairedBlaster
}
