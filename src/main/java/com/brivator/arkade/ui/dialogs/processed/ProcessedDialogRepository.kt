/*
 * Repository for the processed dialog, adding nothing to BaseRepository.
 */
package com.brivator.arkade.ui.dialogs.processed

import com.brivator.arkade.base.BaseRepository

class ProcessedDialogRepository : BaseRepository()
