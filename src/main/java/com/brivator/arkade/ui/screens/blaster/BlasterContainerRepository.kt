/*
 * Exposes the paired blaster kept in shared preferences, read from the data manager's shared
 * provider on each access.
 */
package com.brivator.arkade.ui.screens.blaster

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class BlasterContainerRepository : BaseRepository() {

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel?>
        get() = dataManager.sharedProvider.ldPairedBlaster

}
