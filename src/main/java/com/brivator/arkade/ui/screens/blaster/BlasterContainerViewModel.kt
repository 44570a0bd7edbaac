/*
 * Passes the repository's paired-blaster live data to the fragment without holding state of its
 * own; the repository is supplied by Koin injection.
 */
package com.brivator.arkade.ui.screens.blaster

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class BlasterContainerViewModel : BaseViewModel<BlasterContainerRepository>() {

    override val repository: BlasterContainerRepository by inject()

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel?>
        get() = repository.ldPairedBlaster
}
