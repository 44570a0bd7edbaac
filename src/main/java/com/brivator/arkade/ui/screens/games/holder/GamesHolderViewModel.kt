/*
 * Supplies the paired-blaster LiveData to GamesHolderFragment and remembers which blaster kind it
 * last showed.
 */
package com.brivator.arkade.ui.screens.games.holder

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class GamesHolderViewModel : BaseViewModel<GamesHolderRepository>() {

    /**
     * Starts as null, so the first emission always counts as a change and installs a fragment.
     */
    var isBlasterV1: Boolean? = null

    override val repository by inject<GamesHolderRepository>()

    fun getLdPairedBlaster(): SharedPreferenceLiveData<BlasterModel?> = repository.getLdPairedBlaster()
}
