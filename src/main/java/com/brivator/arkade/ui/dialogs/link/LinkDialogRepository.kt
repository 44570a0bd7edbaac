/*
 * Declares the empty repository type that the link dialog's view model injects.
 */
package com.brivator.arkade.ui.dialogs.link

import com.brivator.arkade.base.BaseRepository

class LinkDialogRepository : BaseRepository() {}
