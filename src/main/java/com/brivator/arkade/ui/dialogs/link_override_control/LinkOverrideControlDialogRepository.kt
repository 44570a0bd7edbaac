/*
 * Empty repository that supplies the link override dialog's view model.
 */
package com.brivator.arkade.ui.dialogs.link_override_control

import com.brivator.arkade.base.BaseRepository

class LinkOverrideControlDialogRepository : BaseRepository()
