/*
 * Declares an empty repository type for the connect-account dialog.
 */
package com.brivator.arkade.ui.dialogs.connect_acount

import com.brivator.arkade.base.BaseRepository

class ConnectAccountDialogRepository : BaseRepository()
