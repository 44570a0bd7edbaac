/*
 * Exposes the paired-blaster preference held by the shared data manager as LiveData that the
 * holder screen observes.
 */
package com.brivator.arkade.ui.screens.games.holder

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class GamesHolderRepository : BaseRepository() {
    fun getLdPairedBlaster(): SharedPreferenceLiveData<BlasterModel?> =
        dataManager.sharedProvider.ldPairedBlaster
}
