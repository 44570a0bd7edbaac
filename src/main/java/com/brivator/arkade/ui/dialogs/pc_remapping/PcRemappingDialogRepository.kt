/*
 * Empty repository for the PC remapping dialog that adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.dialogs.pc_remapping

import com.brivator.arkade.base.BaseRepository

class PcRemappingDialogRepository : BaseRepository()
