/*
 * Declares an empty repository type for the date dialog.
 */
package com.brivator.arkade.ui.dialogs.date

import com.brivator.arkade.base.BaseRepository

class DateDialogRepository : BaseRepository()
