/*
 * Declares the empty repository type that the info dialog's view model injects.
 */
package com.brivator.arkade.ui.dialogs.info_dialog

import com.brivator.arkade.base.BaseRepository

class InfoDialogRepository : BaseRepository() {}
