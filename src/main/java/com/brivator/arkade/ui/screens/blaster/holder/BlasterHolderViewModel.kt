/*
 * View model for the unpaired-blaster screen; its Koin-supplied repository adds nothing.
 */
package com.brivator.arkade.ui.screens.blaster.holder

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class BlasterHolderViewModel : BaseViewModel<BlasterHolderRepository>() {

    override val repository: BlasterHolderRepository by inject()
}
