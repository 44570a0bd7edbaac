package com.brivator.arkade.ui.screens.blaster.holder

import com.brivator.arkade.base.BaseRepository

/**
 * Adds nothing to BaseRepository; it exists as the typed repository for BlasterHolderViewModel.
 */
class BlasterHolderRepository : BaseRepository()
